/*
 * A ViewModel holding the LiveData that the WebView callbacks write: page title, loading flag,
 * load progress and whether the main frame loaded without error.
 */
package app.client.feature.news.webview.binding

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.ui.base.fragment.BaseViewModel
import app.shared.text.codec.impl.StringDecoder

class ToastUtils : BaseViewModel() {

    companion object {

        const val PROGRESS_START = 0

        init {
            // decoded once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 243)
        }
    }

    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val canLoad = MutableLiveData<Boolean>()

    /**
     * Only starts the load; title, loading, progress and canLoad change later through the view's
     * client callbacks.
     */
    fun load(view: WebView, url: String) {
        view.loadUrl(url)
    }
}
