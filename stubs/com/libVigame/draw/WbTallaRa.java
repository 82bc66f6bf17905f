// Stand-in for Vigame's H5 game page (com.libVigame.draw.WbTallaRa; no public artifact). It puts the page's
// WebView, inside the container framework.web.draw.R.id.webViewContainer, into the activity, hands the page's
// calls (ad, layout, clear, event, exit) to the callback, and gives ad results back to the page.
package com.libVigame.draw;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import framework.web.draw.R;

public class WbTallaRa {

    /** What the page asks of the host. */
    public interface o0oo0oo {
        /** Load the ad of a key; the result goes back through {@link #returnAdResult}. */
        void oOOoo0O0(String adKey);

        /** Whether the rules hold an ad of the key. */
        boolean oo00O0oO(String adKey);

        /** Lay an ad over the page at the page's place (code, mode) or clear it (both 0). */
        void ooO0O0OO(String url, int code, int mode, int opy, int ody);

        /** Remove the ad laid over the page. */
        void o0OooOoo(String parentStyle);

        /** An analytics event of the page. */
        void o0oo0oo(String eventType, Map<String, String> eventParams);

        /** The page is left. */
        void oO0Oo00o();
    }

    private final Activity activity;
    private WebView webView;

    public WbTallaRa(Activity activity) {
        this.activity = activity;
    }

    /** Shows the page in the activity; its calls go to the callback. The game address is the SDK's own: none here. */
    public void openTallaRa(Activity activity, boolean landscape, final o0oo0oo callback) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.webViewContainer);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(callback), "TallaRa");
        container.addView(webView);
        activity.setContentView(container);
    }

    /** Hands an ad result (1 = shown, 0 = not) of a key back to the page. */
    public void returnAdResult(String type, int result, String adKey) {
        if (webView != null) {
            webView.evaluateJavascript("onAdResult('" + type + "'," + result + ",'" + adKey + "')", null);
        }
    }

    /** The page's side: each call of its script goes to the host. */
    public static final class Bridge {
        private final o0oo0oo callback;

        Bridge(o0oo0oo callback) {
            this.callback = callback;
        }

        @JavascriptInterface
        public void loadAd(String adKey) {
            callback.oOOoo0O0(adKey);
        }

        @JavascriptInterface
        public boolean hasAd(String adKey) {
            return callback.oo00O0oO(adKey);
        }

        @JavascriptInterface
        public void layoutAd(String url, int code, int mode, int opy, int ody) {
            callback.ooO0O0OO(url, code, mode, opy, ody);
        }

        @JavascriptInterface
        public void clearAd(String parentStyle) {
            callback.o0OooOoo(parentStyle);
        }

        @JavascriptInterface
        public void event(String eventType, String key, String value) {
            Map<String, String> params = new HashMap<>();
            if (key != null) params.put(key, value);
            callback.o0oo0oo(eventType, params);
        }

        @JavascriptInterface
        public void exit() {
            callback.oO0Oo00o();
        }
    }
}
