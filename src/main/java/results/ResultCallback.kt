/*
 * Single-method interface receiving a Kotlin Result that holds a value or a failure.
 */
package results

fun interface ResultCallback {
    fun onResult(result: Result<Any?>)
}
