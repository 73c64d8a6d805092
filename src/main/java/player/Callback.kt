/*
 * Single-method interface notified with a player state that may be null.
 */
package player

fun interface Callback {
    fun onPlayerStateChanged(state: PlayerState?)
}
