/*
 * Requests native express ads through the inherited vfNative. requestAd calls loadNtExpress
 * config.count times, and each call builds a new slot from createSlotBuilder that asks for three
 * ads with a 640x320 image size.
 */
package vf;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.sdk.ads.core.loader.util.AdGlobals;
import app.sdk.ads.core.loader.util.AdSizeHelper;
import app.sdk.ads.core.loader.base.AdRequestConfig;

public class NtExpressVfLoader extends VfLoaderBase {
    /**
     * 穿山甲信息流请求接口
     */
    public final void loadNtExpress() {
        VfSlot adSlot = createSlotBuilder().build();
        vfNative.loadNtExpressVn(adSlot, new TTVfNative.NtExpressVfListener() {});
    }

    public NtExpressVfLoader(AdRequestConfig loadConfig) {
        super(loadConfig);
    }

    @Override
    public void requestAd() {
        // With a count of 3, three separate requests go out, each asking for three ads; a count of
        // 0 sends none.
        for (int i = 0; i < config.count; i++) {
            loadNtExpress();
        }
    }

    public VfSlot.Builder createSlotBuilder() {
        int width = config.width;
        int height = config.height;
        // Only a 0x0 config takes this branch, and height stays 0, so the slot size becomes the
        // helper width by 0.
        if (width == 0 && height == 0) {
            // no size configured: use the screen width and let the height adapt
            AdSizeHelper.init(AdGlobals.context);
            width = AdSizeHelper.getSize(AdSizeHelper.WIDTH_KEY);
        }
        return new VfSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
    }
}
