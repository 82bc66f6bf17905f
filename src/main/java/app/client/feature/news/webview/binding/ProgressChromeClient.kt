/*
 * Copies each progress value the WebView reports, from 0 to 100, into the shared ToastUtils
 * progress LiveData.
 */
package app.client.feature.news.webview.binding

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(
    private val host: ToastUtils
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        host.progress.value = newProgress
    }
}
