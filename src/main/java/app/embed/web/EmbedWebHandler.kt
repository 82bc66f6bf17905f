/*
 * Connects embedded ads to a WebView page. attach creates an adapter with an EmbedAdDisplayer and
 * shows ads right away in any inner or bottom containers the adapter already references. It also
 * prepares a WallCall holding a JavaScript function that finds or creates an ad placeholder div
 * before the page's first article and reports its position through
 * window.java_obj.displayNativeAd. onUrlLoaded runs that call only when enabled is true and attach
 * has already stored it.
 */
package app.embed.web

import android.content.Context
import android.webkit.WebView
import base.common.kit.android.util.log.VLog
import app.router.support.PageNavigator
import app.web.bridge.WallCall
import app.web.bridge.exec.args.ValueArg
import com.vig.ads.embed.EmbedAdDisplayAdapter
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2 as TaskDataResponse

class EmbedWebHandler(val enabled: Boolean = false) : PageNavigator {

    /**
     * Set by attach and never cleared here, so every later page load re-runs the script, and loads
     * before attach do nothing.
     */
    var pendingCall: WallCall? = null

    override fun attach(context: Context, pageData: TaskDataResponse, view: WebView) {
        val displayer = EmbedAdDisplayer()
        val embedAdDisplayAdapter = EmbedAdDisplayAdapter()
        embedAdDisplayAdapter.displayer = displayer

        val embedNativeAdView = embedAdDisplayAdapter.innerBoxRef?.get()
        if (embedNativeAdView != null) {
            embedAdDisplayAdapter.showIn(embedNativeAdView, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
        val embedAdBottomView = embedAdDisplayAdapter.bottomBoxRef?.get()
        if (embedAdBottomView != null) {
            embedAdDisplayAdapter.showIn(embedAdBottomView, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
        }

        val wallCall = WallCall(view, embedAdDisplayAdapter)
        // An existing placeholder is reported again without a second insert, and a page with no
        // article element gets nothing. getPoint adds offsetTop and offsetLeft up the offsetParent
        // chain, e.g. top 40 inside a parent at 100 gives 140.
        wallCall.jsCode = """ function(containerHeight) {
    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };

    var eleId = "adph-ads";
    var container = document.getElementById(eleId);
    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };

    var articleElem = document.getElementsByTagName('article')[0];
    if (articleElem == null) {return;};
    var containerEle = document.createElement('div');
    containerEle.id = eleId;
    containerEle.style = "display: block; width: 100%; height:" + containerHeight +"px; position: relative;";
    var p = document.createElement('br');
    containerEle.appendChild(p);

    articleElem.parentElement.insertBefore(containerEle, articleElem);
    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));
}
    """
        pendingCall = wallCall
        embedAdDisplayAdapter.wallCall = wallCall
    }

    override fun onUrlLoaded(view: WebView, url: String) {
        // The constructor default is false, so a handler built without an argument never runs the
        // script.
        if (!enabled) return
        pendingCall?.apply {
            VLog.scoped("embed").debug("on embed page finished. wall call js")
            VLog.scoped("embed").debug("call js on: $url")
            // argument is turned into a string and passed as containerHeight, which the script
            // uses as the placeholder height in pixels.
            executor.call(jsCode, ValueArg(argument.toString()))
        }
    }
}
