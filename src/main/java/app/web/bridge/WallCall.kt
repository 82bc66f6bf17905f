package app.web.bridge

import android.annotation.SuppressLint
import android.webkit.WebView
import app.web.bridge.exec.args.ValueArg

/**
 * A script function called in a web page: [jsObject] is reachable from the page as `window.java_obj`, and
 * [executor] runs [jsCode] with [argument] once the page is loaded.
 */
@SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
class WallCall(val view: WebView, jsObject: Any) {

    var jsCode: String = ""

    /** The script function's argument: the height of the ad box it inserts (CSS pixels). */
    var argument: Any = 250

    val executor = Executor(view)

    init {
        view.settings.javaScriptEnabled = true
        view.addJavascriptInterface(jsObject, "java_obj")
    }

    class Executor(private val view: WebView) {
        /** Runs the script function [code] with [arg] in the page. */
        fun call(code: String, arg: ValueArg) {
            view.evaluateJavascript("(${code.trim()})(${arg.value})", null)
        }
    }
}
