/*
 * Shows an ad task's url in a WebView that is the fragment's whole view. create stores the url in
 * the fragment's arguments, and onCreateView reads it back from there.
 */
package app.ads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.ads.config.AdTaskInfo

/** A flow page that shows an ad task's web page (its url). */
class WebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        val url = arguments?.getString(KEY_URL)
        // A missing or empty url leaves the WebView blank and loads nothing.
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
        return webView
    }

    companion object {
        /**
         * The class name prefix keeps this key apart from other argument keys.
         */
        private val KEY_URL = WebViewFragment::class.java.name + ".url"

        @JvmStatic
        fun create(taskInfo: AdTaskInfo): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString(KEY_URL, taskInfo.url) }
        }
    }
}
