/*
 * Holds one Flutter MethodChannel and exposes it as a read-only property.
 */
package channels

import io.flutter.plugin.common.MethodChannel

class MethodChannelHolder(val methodChannel: MethodChannel)
