// Stand-in for the embedded-ad display library com.vig.ads.embed (no public artifact): it hands the page's ad
// boxes to the displayer; the page's script reports the inner box's position through displayNativeAd.
package com.vig.ads.embed;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public class EmbedAdDisplayAdapter {

    public enum EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    public interface Displayer {
        void display(ViewGroup container, Closeable close, EmbedAdType type);
    }

    public Displayer displayer;
    public WeakReference<ViewGroup> innerBoxRef;
    public WeakReference<ViewGroup> bottomBoxRef;
    public Object wallCall;
    /** The inner box's top in the page (CSS pixels), as the page's script last reported it; -1 before. */
    public int innerBoxTop = -1;

    public void showIn(ViewGroup box, EmbedAdType type) {
        if (displayer == null) return;
        displayer.display(box, () -> {
            if (box.getParent() instanceof ViewGroup) ((ViewGroup) box.getParent()).removeView(box);
        }, type);
    }

    @JavascriptInterface
    public void displayNativeAd(String point) {
        try {
            innerBoxTop = new JSONObject(point).optInt("top", -1);
        } catch (Exception e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ViewGroup box = innerBoxRef == null ? null : innerBoxRef.get();
            if (box != null) showIn(box, EmbedAdType.INNER_EMBED);
        });
    }
}
