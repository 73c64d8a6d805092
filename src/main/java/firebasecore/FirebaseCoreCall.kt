/*
 * Single-method interface computing any value from a possibly null Firebase core plugin.
 */
package firebasecore

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin

fun interface FirebaseCoreCall {
    fun call(plugin: FlutterFirebaseCorePlugin?): Any?
}
