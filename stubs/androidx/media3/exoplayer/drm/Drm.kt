// Stand-in for media3's DRM session events.
package androidx.media3.exoplayer.drm

/**
 * Unlike media3, these callbacks receive no MediaPeriodId argument.
 */
interface DrmSessionEventListener {
    fun onDrmSessionManagerError(windowIndex: Int, error: Exception?)

    fun onDrmKeysLoaded(windowIndex: Int, keyRequestInfo: KeyRequestInfo?)

    class EventDispatcher(val windowIndex: Int) {
        companion object {
            fun d(dispatcher: EventDispatcher?, listener: DrmSessionEventListener?, error: Exception?) =
                listener!!.onDrmSessionManagerError(dispatcher!!.windowIndex, error)

            fun f(dispatcher: EventDispatcher?, listener: DrmSessionEventListener?, info: KeyRequestInfo?) =
                listener!!.onDrmKeysLoaded(dispatcher!!.windowIndex, info)
        }
    }
}

class KeyRequestInfo
