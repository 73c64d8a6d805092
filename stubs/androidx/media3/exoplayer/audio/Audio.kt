// Stand-in for media3's audio renderer classes.
package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import android.os.Handler
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation

fun interface AudioRendererEventListener {
    fun onAudioInputFormatChanged(format: Format?, evaluation: DecoderReuseEvaluation?)

    /**
     * Unlike media3's dispatcher, which posts events through a Handler, this calls the listener
     * directly.
     */
    class EventDispatcher(val listener: AudioRendererEventListener) {
        companion object {
            fun i(dispatcher: EventDispatcher?, format: Format?, evaluation: DecoderReuseEvaluation?) =
                dispatcher!!.listener.onAudioInputFormatChanged(format, evaluation)
        }
    }
}

object AudioTrackAudioOutput {
    fun a(audioTrack: AudioTrack?, handler: Handler?, listeners: ListenerSet<*>?) {
        audioTrack!!.release()
        handler!!.post { listeners!!.listeners.forEach { (it as Runnable).run() } }
    }
}
