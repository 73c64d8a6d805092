// Stand-in for media3's common util classes.
package androidx.media3.common.util

import player.Callback
import player.EventHandler
import player.PlayerState

object Util {
    fun c(state: PlayerState?, handler: EventHandler?, callback: Callback?) =
        handler!!.post { callback!!.onPlayerStateChanged(state) }

    fun a(handler: EventHandler?, runnable: Runnable?, token: Any?) = handler!!.postDelayed(runnable!!, token, 0)
}

/**
 * Unlike media3's ListenerSet, this only holds listeners.
 */
class ListenerSet<T>(val listeners: List<T>)
