// Stand-in for the GDT ad SDK's (com.qq.e) unified ad data, which no package registry serves.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    /** The download state of the ad's app: 1, 4 (downloading) or 8. */
    int getAppStatus();

    int getProgress();
}
