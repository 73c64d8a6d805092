// Stand-in for the Flutter Firebase database plugin.
package io.flutter.plugins.firebase.database

import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.o
import results.ResultCallback

object FirebaseDatabasePlugin {
    fun l(receiver: o?, result: ResultCallback?, task: Task<*>?) = result!!.onResult(task!!.outcome!!)
}
