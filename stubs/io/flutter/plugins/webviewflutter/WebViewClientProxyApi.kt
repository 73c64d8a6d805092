// Stand-in for the Flutter WebView plugin's client.
package io.flutter.plugins.webviewflutter

import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.flutter.plugin.common.MethodChannel

class WebViewClientProxyApi {
    /**
     * Unlike the plugin's class, this does not extend WebViewClient.
     */
    class WebViewClientImpl(val channel: MethodChannel) {
        companion object {
            fun e(client: WebViewClientImpl?, view: WebView?, request: WebResourceRequest?) =
                client!!.channel.invokeMethod("shouldOverrideUrlLoading", listOf(view, request))

            fun s(client: WebViewClientImpl?, view: WebView?, request: ClientCertRequest?) =
                client!!.channel.invokeMethod("onReceivedClientCertRequest", listOf(view, request))
        }
    }
}
