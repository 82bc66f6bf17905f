/*
 * Declares the callbacks a page host receives when views are attached and when a URL finishes
 * loading.
 */
package app.router.support

import android.content.Context
import android.webkit.WebView
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2

interface PageNavigator {
    fun onUrlLoaded(webView: WebView, url:String)
    /**
     * Attach view variables for navigation
     */
    fun attach(context:Context, routerInfo: oo0Oo00_2, webView: WebView)
}
