/*
 * Removes every child view from the WebView, including a layout added by AdLayoutTask.
 */
package app.ad.h5.webview

import android.webkit.WebView

class ClearViewTask(private val view: WebView) : Runnable {
    override fun run() {
        view.removeAllViews()
    }
}
