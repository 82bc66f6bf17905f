/*
 * Receives the express native ad SDK's load, render, exposure, click and close callbacks for one
 * ADParam and turns them into status changes on that ADParam. onADLoaded takes the first returned
 * view, attaches video listeners when its pattern type is 2, starts rendering and arms an 8-second
 * timeout. onRenderSuccess then stores the view in the shared NativeAdCache, fills the
 * NativeAdRecord and hands it over through setNativeDataLoadSuccess. The cache, ADParam and record
 * are passed in by the creator, so every callback writes into the same objects. No ads, an empty
 * list, a render failure and the timeout each end in setStatusLoadFail.
 */
package app.ad.gdt.nativead;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.text.helper.TextBuildHelper;
import app.sdk.platform.manager.AdSdkManager;
import app.core.ad.data.NativeAdRecord;
import app.common.util.android.view.helper.AdViewUtils;

/**
 * One instance serves one ad request: the three final fields are fixed at construction and never
 * replaced.
 */
public class GdtNativeExpressListener implements NativeExpressAD.NativeExpressADListener {

    public final NativeAdCache adCache;
    public final ADParam adParam;
    public final NativeAdRecord nativeAdRecord;

    public GdtNativeExpressListener( NativeAdCache adCache, ADParam adParam, NativeAdRecord nativeAdRecord){
        this.adCache = adCache;
        this.adParam = adParam;
        this.nativeAdRecord = nativeAdRecord;
    }


    /**
     * Click and exposure are forwarded straight to the ADParam; the view argument is not used.
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan onADClicked" );
        adParam.onClicked();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan  onADExposure" );
        adParam.onADShow();

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan  onADClosed");
        // Closing a "plaque"-type ad is first reported as a successful open; other open types go
        // straight to the position-close step. getOpenType() must not be null here. The ADParam is
        // marked closed only after the manager has been told the position closed.
        if(adParam.getOpenType().equals("plaque")){
            adParam.openSuccess();
        }
        AdSdkManager.getInstance().onPositionClosed(adParam.getPositionName());
        adParam.setStatusClosed();

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan  onADLoaded,id="); //loadyuan  onADLoaded,id
        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");
        // onDataLoaded is reported for every load callback, including an empty list, before the
        // list is examined.
        adParam.onDataLoaded();
        // Only the first view of the list is used and any further views are ignored. An empty list
        // is a load failure with an empty error code.
        if (adList.size() > 0) {
            //渲染广告视图
            final NativeExpressADView ad = adList.get(0);

            //渲染广告视频
            if(ad.getBoundData().getAdPatternType() == 2){
                Log.i("ad-gdt",TextBuildHelper.newBuilderWith("loadyuan type is video,id=").append(adParam.getId()).toString());//loadyuan type is video,id=
                ad.preloadVideo();//预先缓存广告的视频
                // Most media callbacks only log. Only onVideoCached and onVideoError change the
                // ADParam.
                ad.setMediaListener(new NativeExpressMediaListener() {


                    @Override
                    public void onVideoInit(NativeExpressADView nativeExpressADView) {

                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoInit,id=");//loadyuan onVideoInit,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");

                    }

                    @Override
                    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoLoading,id=");//loadyuan onVideoLoading,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");

                    }

                    @Override
                    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoReady,id=");// loadyuan onVideoReady,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");

                    }

                    /**
                     * 视频缓存成功
                     */
                    @Override
                    public void onVideoCached(NativeExpressADView nativeExpressADView) {

                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoCached,id=");//loadyuan onVideoCached,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");

                        // This is the only place in this listener that sets load success directly.
                        // The 8-second check below reads this status.
                        adParam.setStatusLoadSuccess();
                    }

                    @Override
                    public void onVideoStart(NativeExpressADView nativeExpressADView) {
                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoStart,id=");//loadyuan onVideoStart,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");
                    }

                    @Override
                    public void onVideoPause(NativeExpressADView nativeExpressADView) {
                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoPause,id=");//loadyuan onVideoPause,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");
                    }

                    @Override
                    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoComplete,id=");//loadyuan onVideoComplete,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");
                    }

                    @Override
                    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                        // The integer error code becomes a string by appending it to an empty
                        // builder. The failure goes through openFail, not setStatusLoadFail.
                        adParam.openFail( TextBuildHelper.newBuilderWith("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                        Log.i("ad-gdt",TextBuildHelper.newBuilderWith("loadyuan onVideoError,id=").append(adParam.getId()).append(",errorMsg=").append(adError.getErrorMsg()).append(",errorCode=").append(adError.getErrorCode()).toString());//loadyuan onVideoError,id=,errorMsg=,errorCode=
                    }

                    @Override
                    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoPageOpen,id=");//loadyuan onVideoPageOpen,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");

                    }

                    @Override
                    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

                        StringBuilder sb = TextBuildHelper.newBuilderWith("loadyuan onVideoPageClose,id=");//loadyuan onVideoPageClose,id=
                        TextBuildHelper.logParamId(adParam, sb, "ad-gdt");

                    }
                });


            }
            ad.render();
            // new Handler() binds to the Looper of the thread delivering onADLoaded, so the
            // timeout runs on that thread. The constructor throws if that thread has no Looper.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //若此时仍然loading，则异常
                    if (adParam.getStatus() < ADParam.ADItemStaus_LoadSuccess) {
                        adParam.setStatusLoadFail("", "Msg  onRenderFail 2");
                        Log.i("ad-gdt","loadyuan  onRenderFail 2" );//loadyuan  onRenderFail 2
                    }
                }
            };
            // The runnable is posted once and kept nowhere else, so it always runs after 8000 ms.
            // It does something only when the status is still below LoadSuccess.
            handler.postDelayed(runnable, 8000);

        } else {
            Log.e("ad-gdt", "loadyuan  onADLoaded,size is 0");//loadyuan  onADLoaded,size is 0
            adParam.setStatusLoadFail("", "loadMsg  onADLoaded,size is 0");
        }


    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan  onRenderFail 1" );//loadyuan  onRenderFail 1
        // A render failure marks the load failed with an empty error code and stores nothing in
        // the cache.
        adParam.setStatusLoadFail( "", "Msg  onRenderFail 1");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt",TextBuildHelper.newBuilderWith("loadyuan  onRenderSuccess").append(nativeExpressADView.getHeight()).toString());//loadyuan  onRenderSuccess
        // Both cache maps are keyed by the ad id, so the express view and the container it is
        // later placed in are found with the same key.
        adCache.expressViews.put(adParam.getId(), nativeExpressADView);
        nativeAdRecord.mediaView = nativeExpressADView;
        // The register listener receives the container the ad is placed in and ignores a null
        // container. It records the container and measures its width once.
        nativeAdRecord.mRegisterListener = new NativeData.ooO0O0OO() {
            @Override
            public void o0oo0oo(ViewGroup viewGroup, List<View> clickViews, FrameLayout.LayoutParams lp) {
                if(viewGroup==null){
                    return;
                }
                adCache.containerViews.put(adParam.getId(),viewGroup);
                viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the measurement run only on the first
                        // layout pass. Without it, every relayout would rewrite the width and the
                        // stored preference.
                        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);                        //widthDp
                        // The container's pixel width is converted with px2dip and kept in
                        // adCache.slotWidth. It is then persisted with commit(), which writes
                        // synchronously on the layout (main) thread.
                        adCache.slotWidth = AdViewUtils.px2dip(AdSdkManager.getInstance().getContext(),viewGroup.getWidth());
                        int slotWidth2 = adCache.slotWidth;
                        AdViewUtils.preferences.edit().putInt(AdViewUtils.buildKey("gdt", "yuansWidth"), slotWidth2).commit();


                        Log.i("ad-gdt",nativeExpressADView.getHeight()+"gdtyuan    width = "+viewGroup.getWidth()+"--height = "+viewGroup.getHeight());//gdtyuan    width =
                        Log.i("ad-gdt","gdtyuan    width = "+AdViewUtils.px2dip(AdSdkManager.getInstance().getContext(),viewGroup.getWidth())+"--height = "+AdViewUtils.px2dip(AdSdkManager.getInstance().getContext(),viewGroup.getHeight()));//gdtyuan    width =
                    }
                });
            }
        };
        // When the ADParam's native close listener fires, the express view is destroyed. The null
        // check covers a null callback argument.
        adParam.setmNativeDataColseListener(new ADParam.oO0Oo00o() {
            @Override
            public void o0oo0oo() {
                if (nativeExpressADView != null) {
                    //手动销毁模板视图
                    nativeExpressADView.destroy();
                    Log.i("ad-gdt", "nativeExpressADView  destroy");//nativeExpressADView  destroy
                }
            }
        });

        // Called last, so the cache entry, media view and both listeners are already set when the
        // record is handed over.
        adParam.setNativeDataLoadSuccess(nativeAdRecord);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i("ad-gdt","loadyuan  onNoAD" );//loadyuan  onNoAD
        // The SDK's integer error code is passed as its decimal string.
        adParam.setStatusLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }
    /**
     * The overlay and leave-application callbacks only log and leave the ADParam unchanged.
     */
    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan  onADOpenOverlay");//loadyuan  onADOpenOverlay
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan  onADLeftApplication");//loadyuan  onADLeftApplication
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i("ad-gdt","loadyuan  onADCloseOverlay" );//loadyuan  onADCloseOverlay
    }
}
