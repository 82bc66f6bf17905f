// Stand-in for the GDT ad SDK's (com.qq.e) express-ad view, which no package registry serves: an empty view
// (the SDK has no ads here); render() and preloadVideo() have nothing to draw or fetch.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() { return boundData; }

    public void setMediaListener(NativeExpressMediaListener listener) { mediaListener = listener; }

    public void preloadVideo() {}

    public void render() {}

    public void destroy() {
        mediaListener = null;
        removeAllViews();
    }
}
