// Stand-in for the Flutter engine's MethodChannel; its handler takes Dart's place.
package io.flutter.plugin.common

class MethodChannel(private val handler: (String, Any?) -> Unit) {
    /**
     * Calls the handler synchronously here, unlike Flutter, which sends the call to Dart over the
     * binary messenger.
     */
    fun invokeMethod(method: String, arguments: Any?) = handler(method, arguments)
}
