/*
 * Shows a full-screen splash built from a unified native ad. showSplash inflates the splash layout
 * and attaches it; bindSplashAd later puts the ad image into it and registers the clickable views
 * with the SDK. One renderer is shared through a static instance whose fields carry state between
 * these calls, so showSplash must run before bindSplashAd, which does nothing once rootLayout is
 * null. closeSplash reports the outcome to the ADParam, if one is set, and detaches the layout. Ad
 * events go to the ADParam when present, otherwise to splashTrack with positionId.
 */
package app.ad.gdt.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.libAD.GDTnativeAD.GDTCountDownView;
import com.qq.e.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;

import java.util.ArrayList;

import app.sdk.platform.manager.AdSdkManager;
import app.core.ad.manager.AdLoader;
import app.common.util.android.view.helper.AdViewUtils;

public class GdtNativeSplashRenderer {
    public LinearLayout rootLayout;
    public ADParam adParam = null;
    public RelativeLayout splashBackground;
    public GDTCountDownView countDownView;
    public ImageView landscapeImage;
    public ImageView verticalImage;
    public String positionId;
    public boolean showing = false;
    public boolean screenPortrait;

    /**
     * Set by the exposure callback and cleared only by a close with callback true.
     */
    public boolean exposed = false;

    /**
     * Singleton
     */
    public static GdtNativeSplashRenderer instance;
    /**
     * Creates the instance lazily on first call. The constructor also assigns instance, so any
     * renderer created later with new replaces the shared one.
     */
    public static GdtNativeSplashRenderer getInstance() {
        if (null == instance) {
            instance = new GdtNativeSplashRenderer();
        }
        return instance;
    }

    public GdtNativeSplashRenderer() {
        instance = this;
    }


    /**
     * With callback true the ad counts as opened and exposed is reset; with false it is reported
     * as an open failure with empty code and message. Either way the ADParam is then marked
     * closed. The view is removed and rootLayout nulled even without an ADParam. renderer must not
     * be null.
     */
    public static void closeSplash(GdtNativeSplashRenderer renderer, boolean callback) {
        if (renderer.adParam != null) {
            if (callback) {
                renderer.adParam.openSuccess();
                renderer.exposed = false;
            } else {
                renderer.adParam.openFail("", "");
            }
            renderer.adParam.setStatusClosed();
        }
        renderer.showing = false;
        AdViewUtils.removeFromParent(renderer.rootLayout);
        renderer.rootLayout = null;

    }

    public final void showSplash(final Activity activity, AdLoader adLoader) {
        // Orientation is captured once here and decides which image view bindSplashAd fills.
        screenPortrait = AdViewUtils.isScreenPortrait(activity);
        rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.gdt_native_rendere_splash_vertical, null);
        // With an AdLoader, the layout is handed to it under "splash"; otherwise it is added over
        // the activity's content at full width and height.
        if (adLoader != null) {
            adLoader.addAdView(rootLayout, "splash");
        } else {
            activity.addContentView(rootLayout,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        splashBackground = (RelativeLayout) rootLayout.findViewById(R.id.tt_native_splash_bg);
        countDownView = (GDTCountDownView) rootLayout.findViewById(R.id.countDownView);
        landscapeImage = (ImageView) rootLayout.findViewById(R.id.img_landscape_big);
        verticalImage = (ImageView) rootLayout.findViewById(R.id.img_vertical_big);

        // 倒计时
        countDownView.setCountDownTimerListener(new GDTCountDownView.oO0Oo00o() {
        });

        // Clicks on the countdown view go to a SplashClickListener that is given this renderer.
        countDownView.setOnClickListener(new SplashClickListener(this));
    }

    public final void bindSplashAd(NativeUnifiedADData ad, Bitmap bitmap) {
        // Returns without binding when showSplash has not run or closeSplash has already cleared
        // the layout.
        if (rootLayout == null) {
            return;
        }
        countDownView.o0oo0oo();
        countDownView.bringToFront();
        //渲染图片
        Log.i("ad-gdt", "GDTNativeRendererSplash  screenPortrait:" + screenPortrait);
        // Only the image for the captured orientation is filled. The other stays empty but is
        // still registered as clickable below.
        ImageView targetImage = screenPortrait ? verticalImage : landscapeImage;
        targetImage.setImageBitmap(bitmap);
        // 隐藏闪屏背景
        splashBackground.setVisibility(View.INVISIBLE);
        // 设置可点击的View列表
        ArrayList<View> clickViews = new ArrayList<>();
        NativeAdContainer nativeAdContainer = (NativeAdContainer) rootLayout.findViewById(R.id.native_container);
        clickViews.add(nativeAdContainer);
        clickViews.add(verticalImage);
        clickViews.add(landscapeImage);
        RelativeLayout splashContainer = (RelativeLayout) rootLayout.findViewById(R.id.rl_splash_container);
        clickViews.add(splashContainer);

        if (adParam != null) {
            // onSelfShow is reported before the SDK binding, while onADShow waits for the SDK's
            // exposure callback.
            adParam.onSelfShow();
        }
        // The binding uses the SDK manager's context, not the activity.
        ad.bindAdToView(AdSdkManager.getInstance().getContext(), nativeAdContainer, null, clickViews);
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                exposed = true;
                if (adParam != null) {
                    adParam.onADShow();
                } else {
                    ADParam.splashTrack("gdt", ADParam.EVENTStatus.SHOW, positionId);
                }
            }

            @Override
            public void onADClicked() {
                if (adParam != null) {
                    adParam.onClicked();
                } else {
                    ADParam.splashTrack("gdt", ADParam.EVENTStatus.CLICKED, positionId);
                }
            }

            @Override
            public void onADError(AdError adError) {

                // Errors are reported only when an ADParam exists; there is no splashTrack
                // fallback for them.
                if (adParam != null) {
                    adParam.openFail( String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }
}
