// Stand-in for Play services' Task and TaskCompletionSource.
package com.google.android.gms.tasks

class Task<T> {
    var outcome: Result<T?>? = null
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    /**
     * Overwrites an earlier outcome here, unlike Play services, which throws once the task is
     * complete.
     */
    fun setResult(result: T?) { task.outcome = Result.success(result) }
}
