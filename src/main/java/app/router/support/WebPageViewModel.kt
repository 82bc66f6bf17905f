/*
 * Holds the state and setup of one WebView page, exposing load progress, page outcome and the
 * pending URL as LiveData for observers. configureWebView installs settings, a navigation client,
 * a download handler and a chrome client that publishes progress and serves file chooser requests.
 * setPendingUrl stores a URL that loadPendingUrl later loads, and the action button reuses that
 * path. One client variant filters navigation by allowedSchemes, while the other asks a URL
 * checker that reports its verdict through a holder.
 */
package app.router.support

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.lib.common.application.BaseApp
import app.base.core.lib.common.resource.Resource
import app.router.ui.web.UrlChecker
import app.ui.common.utils.extensions.context.findActivity
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2

class WebPageViewModel : ViewModel() {

    /**
     * Starts as success; ExternalLinkClient replaces it with a Failure carrying true when
     * onPageDone reports an error.
     */
    val pageLoaded =
        MutableLiveData<Resource<Boolean>>(Resource.Success(true))

    /**
     * Starts as a Failure with no data until the chrome client reports progress.
     */
    val loadProgress =
        MutableLiveData<Resource<Int>>(
            Resource.Failure(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 252), null)
        )

    /**
     * Holds no URL until setPendingUrl is called.
     */
    val pendingUrl =
        MutableLiveData<Resource<String>>(
            Resource.Failure(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 184), null)
        )

    /**
     * Entries must be lowercase to match, since schemes are lowercased before the lookup; while
     * this list is empty, every URL that has a scheme is kept out of the view.
     */
    val allowedSchemes = mutableListOf<String>()

    /**
     * Holds the callback from the latest file chooser request; each new request replaces it.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    val fileChooserRequestCode = 36865

    fun loadPendingUrl(webView: WebView) {
        // On API 26 and up, resets the client's hasError to 0 before loading; a client that is not
        // a BaseWebViewClient is skipped by the safe cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? BaseWebViewClient)?.hasError = 0
        }
        // Loads nothing while the resource has no data, as with the initial value built with null.
        pendingUrl.value?.data?.let { url ->
            webView.loadUrl(url)
        }
    }

    fun setPendingUrl(url: String) {
        pendingUrl.value = Resource.Success(url)
    }

    /** Steps back in the page's history; false when there is nothing to go back to. */
    fun goBack(webView: WebView): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /** The page's action button: loads the pending page again (after a failed load). */
    fun onActionClick(webView: WebView) {
        loadPendingUrl(webView)
    }

    fun configureWebView(
        webView: WebView,
        url: String?,
        pageNavigator: PageNavigator?,
        useUrlChecking: Boolean
    ) {
        // Set webview settings
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Every load bypasses the cache, so a retry fetches the page again.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Use custom web view client
        webView.webViewClient =
            when (useUrlChecking) {
                true -> UrlCheckingClient(pageNavigator)
                else -> ExternalLinkClient(pageNavigator)
            }

        // Add download listener
        webView.setDownloadListener(DownloadHandler())

        // Create client to receive progress updates and modify page content.
        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {

                    // For example, 40 becomes Progress(40), while 100 becomes Success(100) and
                    // runs the script.
                    if (progress == 100) {

                        // Update progress state to finished
                        loadProgress.value = Resource.Success(100)

                        // The url given to configureWebView is run as script each time loading
                        // completes; a null url runs nothing.
                        url?.let { url -> evaluateJavascript(url, webView) }

                    } else {

                        // Update progress state to loading
                        loadProgress.value = Resource.Progress(progress)
                    }
                    super.onProgressChanged(view, progress)
                }
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {

                    fileCallback = filePathCallback

                    // The view's context must resolve to an activity, because
                    // startActivityForResult needs one.
                    val activity = webView!!.context!!.findActivity()!!
                    val intent = Intent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 101)).apply {
                        addCategory(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 76))
                        type = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 26)
                    }
                    // If launching throws, the exception is caught and a short toast is shown
                    // instead.
                    try {
                        activity.startActivityForResult(
                            Intent.createChooser(
                                intent,
                                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 37)
                            ),
                            fileChooserRequestCode
                        )
                    } catch (ex: Exception) {

                        Toast.makeText(
                            BaseApp.baseAppComponent.context(),
                            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 0),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Returning true tells the WebView the request is handled, even when launching
                    // failed.
                    return true
                }
            }
    }

    // Runs the script in the page, adding the prefix when it is missing
    private fun evaluateJavascript(script: String?, webView: WebView) {
        // The result goes to EvaluateCallback, which receives this view model.
        if (!script.isNullOrEmpty()) {
            webView.evaluateJavascript(
                if (!script.startsWith(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 188)))
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 162) + script
                else script,
                EvaluateCallback(this)
            )
        }
    }

    inner class ExternalLinkClient(pageNavigator: PageNavigator?) : BaseWebViewClient(pageNavigator) {

        override fun onPageDone(view: WebView, url: String, isAnyError: Boolean) {
            pageLoaded.value =
                if (isAnyError) Resource.Failure(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 233), true)
                else Resource.Success(true)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            if (view != null && url != null) {

                // Get scheme from the url
                val scheme = Uri.parse(url).scheme?.lowercase() ?: return false

                // Load urls with allowed schemes in current view
                if (allowedSchemes.contains(scheme)) {
                    return false
                } else {
                    // Unlisted schemes return true, so the WebView does not load them.
                    return true
                }
            }
            return true
        }
    }
    inner class UrlCheckingClient(pageNavigator: PageNavigator?) : BaseWebViewClient(pageNavigator) {

        private val urlResult = UrlResultHolder()
        private val urlChecker = UrlChecker(urlResult)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                // Reset first so a verdict left from an earlier URL cannot allow this one.
                urlResult.isAllowed = false
                // Loading proceeds only when checkUrl returns nonzero and the holder was marked
                // allowed during the check; every other case returns true and blocks the load.
                if (urlChecker.checkUrl(url) != 0) {
                    if (urlResult.isAllowed) {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
            return true
        }

        // Stores the result of the url check
        inner class UrlResultHolder : oo00O0oO_2<Uri> {
            var isAllowed = false
            override fun accept(uri: Uri) {
                // Asks the same checker whether the reported Uri is allowed and keeps the answer
                // for shouldOverrideUrlLoading.
                isAllowed = urlChecker.allows(uri)
            }
        }
    }
}
