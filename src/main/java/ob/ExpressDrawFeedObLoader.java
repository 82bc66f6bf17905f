/*
 * Builds an express draw-feed slot for the ob SDK and asks the shared obNative for ads with it.
 * The slot asks for three ads. When the config gives no size, the slot falls back to the width and
 * height read from AdSizeHelper.
 */
package ob;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.sdk.ads.core.loader.util.AdGlobals;
import app.sdk.ads.core.loader.util.AdSizeHelper;
import app.sdk.ads.core.loader.base.AdRequestConfig;

public class ExpressDrawFeedObLoader extends ObLoaderBase {
    /**
     * 穿山甲信息流请求接口
     */
    @Override
    public void requestAd() {
        int width = config.width;
        int height = config.height;
        // The fallback applies only when both sides are 0; a config of 300x0 is passed through
        // unchanged.
        if (width == 0 && height == 0) {
            AdSizeHelper.init(AdGlobals.context);
            width = AdSizeHelper.getSize(AdSizeHelper.WIDTH_KEY);
            AdSizeHelper.init(AdGlobals.context);
            height = AdSizeHelper.getSize(AdSizeHelper.HEIGHT_KEY);
        }
        TTObSlot adSlot = new TTObSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setObCount(3)
                .build();
        obNative.loadExpressDrawFeedOb(adSlot, new TTObNative.NativeExpressObListener() {});
    }

    public ExpressDrawFeedObLoader(AdRequestConfig loadConfig) {
        super(loadConfig);
    }
}
