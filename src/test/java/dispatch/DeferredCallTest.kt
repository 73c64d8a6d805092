/*
 * Robolectric tests that run a DeferredCall built from a receiver, two arguments and an integer
 * kind, then check what each kind delivered. Each test compares a full recorded sequence at the
 * end, so both which calls happened and their order count.
 */
package dispatch

import android.content.Intent
import android.media.AudioTrack
import android.os.Looper
import android.webkit.WebView
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.*
import backends.TransportBackend
import channels.MethodChannelHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.h
import executor.TaskExecutor
import firebasecore.FirebaseCoreCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import player.*
import results.ResultCallback
import transport.*

@RunWith(RobolectricTestRunner::class)
class DeferredCallTest {
    // JUnit gives each test a fresh instance, so this starts empty; += appends an Iterable's
    // elements one by one but adds any other value whole.
    private var seen = listOf<Any?>()

    // Draining the main looper runs whatever the call posted to a main-looper Handler, so posted
    // effects reach seen before the next call and keep call order.
    private fun run(receiver: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        DeferredCall(receiver, arg1, arg2, kind).run()
        ShadowLooper.idleMainLooper()
    }

    // Backend "none" is absent and "bad" throws, and neither may leave an entry; the stored pair
    // holds out, what "ok" returned, not the EventData passed in.
    @Test
    fun transportStoresTheTransformedEventAndDropsFailures() {
        val out = EventData()
        val backends = mapOf("ok" to TransportBackend { out }, "bad" to TransportBackend { error("down") })
        val scheduler = TransportScheduler(backends, TaskExecutor { it.run() })
        run(scheduler, TransportContext("none"), null, 0)
        run(scheduler, TransportContext("bad"), null, 0)
        val context = TransportContext("ok")
        DeferredCall(scheduler, context, object : callbacks.Listener {}, EventData()).run()
        // Equality is by identity, so the very context and out instances must be the ones stored.
        assertEquals(listOf(context to out), scheduler.eventStore)
    }

    @Test
    fun mediaCallsReachTheirListeners() {
        val handler = EventHandler(Looper.getMainLooper())
        val state = PlayerState()
        val format = Format()
        val error = Exception()
        val info = KeyRequestInfo()
        val drm = object : DrmSessionEventListener {
            override fun onDrmSessionManagerError(windowIndex: Int, error: Exception?) { seen += windowIndex to error }
            override fun onDrmKeysLoaded(windowIndex: Int, keyRequestInfo: KeyRequestInfo?) { seen += windowIndex to keyRequestInfo }
        }
        val track = AudioTrack.Builder().setBufferSizeInBytes(64).build()
        run(state, handler, Callback { seen += it }, 1)
        run(handler, Runnable { seen += 2 }, null, 2)
        run(AudioRendererEventListener.EventDispatcher { f, _ -> seen += f }, format, null, 3)
        // The expected STATE_UNINITIALIZED means the track is released before this listener reads
        // its state.
        run(track, handler, ListenerSet(listOf(Runnable { seen += track.state })), 4)
        run(DrmSessionEventListener.EventDispatcher(5), drm, error, 5)
        run(DrmSessionEventListener.EventDispatcher(6), drm, info, 6)
        assertEquals(listOf(state, 2, format, AudioTrack.STATE_UNINITIALIZED, 5 to error, 6 to info), seen)
    }

    // handleIntent records the intent and then throws; the test expects that exception to escape
    // run while the source still ends with success(null).
    @Test
    fun tasksCompleteWithTheOutcomeOrTheFailure() {
        val intent = Intent()
        val source = TaskCompletionSource<Void>()
        val service = object : h() { override fun handleIntent(intent: Intent?) { seen += intent; error("bad") } }
        val thrown = runCatching { run(service, intent, source, 7) }.exceptionOrNull()
        val plugin = FlutterFirebaseCorePlugin()
        val core = TaskCompletionSource<Any>()
        run(FirebaseCoreCall { it }, core, plugin, 9)
        // The first outcome, success(plugin), is copied now because the next call reuses core and
        // replaces it.
        seen += core.task.outcome
        run(FirebaseCoreCall { error("no app") }, core, plugin, 9)
        // The callback gets the task's stored outcome, which by now is a failure with the message
        // "no app".
        run(null, core.task, ResultCallback { seen += it.exceptionOrNull()?.message }, 10)
        assertEquals(listOf(intent, Result.success(plugin), "no app"), seen)
        assertEquals(listOf("bad", Result.success(null)), listOf(thrown?.message, source.task.outcome))
    }

    @Test
    fun flutterChannelsGetTheCall() {
        val channel = MethodChannel { method, arguments -> seen += listOf(method, arguments) }
        val view = WebView(RuntimeEnvironment.getApplication())
        run(MethodChannelHolder(channel), "play", null, 8)
        run(WebViewClientImpl(channel), view, null, 11)
        // Kind -1 is expected to send a client-certificate request, not kind 11's URL-loading
        // call.
        run(WebViewClientImpl(channel), view, null, -1)
        val event = listOf(view, null)
        assertEquals(listOf("play", null, "shouldOverrideUrlLoading", event, "onReceivedClientCertRequest", event), seen)
    }
}
