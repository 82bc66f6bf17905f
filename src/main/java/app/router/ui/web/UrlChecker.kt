package app.router.ui.web

import android.net.Uri
import android.webkit.URLUtil
import io.reactivex.rxjava3.functions.Consumer

/** Checks the links a page opens: each one that parses to a URI with a scheme is handed to [onChecked]. */
class UrlChecker(private val onChecked: Consumer<Uri>) {

    /** 1 when [url] has a scheme and was handed on, 0 when it is no URL to follow. */
    fun checkUrl(url: String): Int {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return 0
        onChecked.accept(uri)
        return 1
    }

    /** Only web pages (http, https) open in the page's own view. */
    fun allows(uri: Uri): Boolean = URLUtil.isNetworkUrl(uri.toString())
}
