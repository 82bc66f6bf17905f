/*
 * Tracks whether the current page load failed and reports that flag when loading finishes. The
 * error callbacks set the flag, and both URL override callbacks clear it. onPageFinished passes
 * the flag to the onPageDone hook for subclasses, then notifies the optional page listener. Error
 * callbacks that arrive before onPageFinished are the ones reflected in that report.
 */
package app.router.support

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(private var pageListener: PageNavigator?) : WebViewClient() {

    // Set to 1 when loading failed; reset on every new navigation.
    var hasError: Int = 0

    /**
     * Does nothing here; subclasses get true when an error callback set the flag since the last
     * override callback.
     */
    open fun onPageDone(webView: WebView, url: String, hasError: Boolean) {

    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)

        // A null view or URL skips both the hook and the listener, so nothing is reported for that
        // load.
        if (webView != null && url != null) {
            onPageDone(webView, url, hasError != 0)
            pageListener?.onUrlLoaded(webView, url)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(webView, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only errors of the main frame mark the page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = 1
        }
    }

    /**
     * Unlike the request-based overload, this returns true and so cancels the load when the view
     * or URL is null.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        hasError = 0

        if (view != null && url != null) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        return true
    }
}
