/*
 * Packs deferred work into a Runnable whose integer kind picks one of thirteen branches, so the
 * work can be handed to an executor or handler and run later. Each instance holds a receiver and
 * two arguments as untyped values, and run() casts them to the types its branch expects. Kind 0
 * schedules a transport event: it looks up a backend by name, transforms the event and submits a
 * follow-up task to the scheduler's executor. The other branches pass the three values on to
 * static methods or to a method channel.
 */
package dispatch

import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import callbacks.Listener
import channels.MethodChannelHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.h
import executor.TaskExecutor
import firebasecore.FirebaseCoreCall
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.database.FirebaseDatabasePlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import kotlin.jvm.internal.o
import player.Callback
import player.EventHandler
import player.PlayerState
import results.ResultCallback
import transport.EventData
import transport.TransportContext

/**
 * The values in receiver, arg1 and arg2 must match the types the chosen kind casts them to. A
 * mismatch only shows up when run() executes, as a ClassCastException, or as a
 * NullPointerException where a branch casts null to a non-null type.
 */
class DeferredCall(
    val receiver: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : Runnable {

    // The listener is accepted but not used by this task.
    constructor(
        scheduler: TransportScheduler,
        context: TransportContext,
        listener: Listener,
        event: EventData,
    ) : this(scheduler, context, event, 0)

    override fun run() {
        // Any kind outside 0 to 11, including a negative one, falls to the last branch.
        when (kind) {
            0 -> {
                // These casts sit outside the try, so a null or wrongly typed scheduler or context
                // escapes run() instead of being logged; only event may be null.
                val scheduler = receiver as TransportScheduler
                val context = arg1 as TransportContext
                val event = arg2 as EventData?

                try {
                    // A null result means no backend is registered under that name, and the event
                    // is dropped after the warning.
                    val backend = scheduler.backendFactory.get(context.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + context.backendName + "' is not registered"
                        TransportScheduler.LOGGER.warning(message)
                        // The exception is created but never thrown.
                        IllegalArgumentException(message)
                    } else {
                        // The transformed event, not the original, goes into the follow-up task,
                        // which is built with kind 0.
                        val persistedEvent = backend.transform(event)
                        (scheduler.executor as TaskExecutor).execute(
                            ScheduledEventTask(scheduler, context, persistedEvent, 0)
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, the transform, the executor cast or the
                    // submission ends here and is only logged, so the caller of run() sees no
                    // failure.
                    TransportScheduler.LOGGER.warning("Error scheduling event " + e.message)
                }
            }

            // Branches from here on only cast the three values and pass them on; nullable casts
            // let null through.
            1 -> Util.c(
                receiver as PlayerState?,
                arg1 as EventHandler?,
                arg2 as Callback?,
            )

            2 -> Util.a(
                receiver as EventHandler?,
                arg1 as Runnable?,
                arg2,
            )

            3 -> AudioRendererEventListener.EventDispatcher.i(
                receiver as AudioRendererEventListener.EventDispatcher?,
                arg1 as Format?,
                arg2 as DecoderReuseEvaluation?,
            )

            4 -> AudioTrackAudioOutput.a(
                receiver as AudioTrack?,
                arg1 as Handler?,
                arg2 as ListenerSet<*>?,
            )

            5 -> DrmSessionEventListener.EventDispatcher.d(
                receiver as DrmSessionEventListener.EventDispatcher?,
                arg1 as DrmSessionEventListener?,
                arg2 as Exception?,
            )

            6 -> DrmSessionEventListener.EventDispatcher.f(
                receiver as DrmSessionEventListener.EventDispatcher?,
                arg1 as DrmSessionEventListener?,
                arg2 as KeyRequestInfo?,
            )

            7 -> {
                val service = receiver as h
                val intent = arg1 as Intent?
                val taskCompletionSource = arg2 as TaskCompletionSource<Void>
                try {
                    service.handleIntent(intent)
                } finally {
                    // The finally completes the source with a null result even when handleIntent
                    // throws, so anything waiting on its task is released; the exception still
                    // leaves run().
                    taskCompletionSource.setResult(null)
                }
            }

            // Kind 8 requires a non-null String method name in arg1; arg2 may be null and is passed
            // unchanged.
            8 -> (receiver as MethodChannelHolder).methodChannel.invokeMethod(arg1 as String, arg2)

            9 -> FlutterFirebaseCorePlugin.f(
                receiver as FirebaseCoreCall?,
                arg1 as TaskCompletionSource<*>?,
                arg2 as FlutterFirebaseCorePlugin?,
            )

            // Unlike the other branches, this one passes arg2 before arg1, so arg1 must hold the
            // Task and arg2 the ResultCallback.
            10 -> FirebaseDatabasePlugin.l(
                receiver as o?,
                arg2 as ResultCallback?,
                arg1 as Task<*>?,
            )

            11 -> WebViewClientProxyApi.WebViewClientImpl.e(
                receiver as WebViewClientProxyApi.WebViewClientImpl?,
                arg1 as WebView?,
                arg2 as WebResourceRequest?,
            )

            else -> WebViewClientProxyApi.WebViewClientImpl.s(
                receiver as WebViewClientProxyApi.WebViewClientImpl?,
                arg1 as WebView?,
                arg2 as ClientCertRequest?,
            )
        }
    }
}
