/*
 * Feeds WebView page events into the shared ToastUtils LiveData: a start sets loading and canLoad,
 * a main-frame error clears canLoad, a finish clears loading and publishes the title, and link
 * navigation stays in the same WebView.
 */
package app.client.feature.news.webview.binding

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.log
import app.ui.fragment.host.LogTag
import app.shared.text.codec.impl.StringDecoder
import lib.strings.ByteStringDecoder

class PageWebViewClient(
    private val host: ToastUtils
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogTag.WEB.log(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 90))
        host.loading.value = true
        // canLoad is set back to true on each start, so an earlier page's error does not carry
        // over to the next page.
        host.canLoad.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        LogTag.WEB.log(ByteStringDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 83))
        // Only main-frame failures clear canLoad; a failing subresource such as an image leaves
        // the page marked loadable.
        if (request?.isForMainFrame == true) {
            host.canLoad.value = false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogTag.WEB.log(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 227))
        host.loading.value = false
        view?.let {
            host.title.value = it.title
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogTag.WEB.log(
            ByteStringDecoder.decode(byteArrayOf(), 151),
            ByteStringDecoder.decode(byteArrayOf(), 243) + url
        )
        // Loading the url here and returning true keeps navigation inside this WebView; a null
        // view or url falls back to the default handling.
        return if (view != null && url != null) {
            view.loadUrl(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
