/*
 * Requests native express ads. requestAd issues config.count separate loads, and each load builds
 * a fresh slot for three ads with a fixed 640x320 image size, so a count of 2 sends two requests.
 */
package ob;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.sdk.ads.core.loader.util.AdGlobals;
import app.sdk.ads.core.loader.util.AdSizeHelper;
import app.sdk.ads.core.loader.base.AdRequestConfig;

public class NativeExpressObLoader extends ObLoaderBase {
    /**
     * 穿山甲信息流请求接口
     */
    public final void loadNativeExpress() {
        int width = config.width;
        int height = config.height;
        // Only a 0x0 config takes this branch, and height stays 0, so the slot size becomes the
        // helper's width by 0.
        if (width == 0 && height == 0) {
            // no size configured: use the screen width and let the height adapt
            AdSizeHelper.init(AdGlobals.context);
            width = AdSizeHelper.getSize(AdSizeHelper.WIDTH_KEY);
        }
        TTObSlot adSlot = new TTObSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setObCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        obNative.loadNativeExpressOb(adSlot, new TTObNative.NativeExpressObListener() {});
    }

    public NativeExpressObLoader(AdRequestConfig loadConfig) {
        super(loadConfig);
    }

    @Override
    public void requestAd() {
        // A count of 0 or less sends no request.
        for (int i = 0; i < config.count; i++) {
            loadNativeExpress();
        }
    }
}
