/*
 * Requests draw ads through the inherited vfNative. createSlotBuilder prepares a slot for three
 * ads at the configured size or the AdSizeHelper size, and requestAd builds that slot and sends
 * one request.
 */
package vf;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.sdk.ads.core.loader.util.AdGlobals;
import app.sdk.ads.core.loader.util.AdSizeHelper;
import app.sdk.ads.core.loader.base.AdRequestConfig;

public class DrawVfLoader extends VfLoaderBase {
    public DrawVfLoader(AdRequestConfig loadConfig) {
        super(loadConfig);
    }

    /**
     * 穿山甲信息流请求接口
     */
    @Override
    public void requestAd() {
        VfSlot adSlot = createSlotBuilder().build();
        vfNative.loadDrawVfList(adSlot, new TTVfNative.DrawVfListListener() {});
    }

    public VfSlot.Builder createSlotBuilder() {
        int width = config.width;
        int height = config.height;
        // Both sides must be 0 to switch to the AdSizeHelper width and height; a partial size such
        // as 0x400 is used as configured.
        if (width == 0 && height == 0) {
            AdSizeHelper.init(AdGlobals.context);
            width = AdSizeHelper.getSize(AdSizeHelper.WIDTH_KEY);
            AdSizeHelper.init(AdGlobals.context);
            height = AdSizeHelper.getSize(AdSizeHelper.HEIGHT_KEY);
        }
        return new VfSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }
}
