// Stand-in for the Flutter Firebase core plugin.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource
import firebasecore.FirebaseCoreCall

class FlutterFirebaseCorePlugin {
    companion object {
        fun f(call: FirebaseCoreCall?, source: TaskCompletionSource<*>?, plugin: FlutterFirebaseCorePlugin?) {
            (source as TaskCompletionSource<Any?>).task.outcome = runCatching { call!!.call(plugin) }
        }
    }
}
