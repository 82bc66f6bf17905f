/*
 * Requests a reward video through obNative. createSlotBuilder fills in the code id, deep-link
 * support and the express view size, and requestAd builds that slot and sends it once.
 */
package ob;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.sdk.ads.core.loader.util.AdGlobals;
import app.sdk.ads.core.loader.util.AdSizeHelper;
import app.sdk.ads.core.loader.base.AdRequestConfig;

public class RewardVideoObLoader extends ObLoaderBase {
    public RewardVideoObLoader(AdRequestConfig loadConfig) {
        super(loadConfig);
    }

    /**
     * Returns an unbuilt builder so more settings can be added before build; unlike the feed
     * loaders it sets no ad count.
     */
    public TTObSlot.Builder createSlotBuilder() {
        int width = config.width;
        int height = config.height;
        // The AdSizeHelper sizes apply only when width and height are both 0.
        if (width == 0 && height == 0) {
            AdSizeHelper.init(AdGlobals.context);
            width = AdSizeHelper.getSize(AdSizeHelper.WIDTH_KEY);
            AdSizeHelper.init(AdGlobals.context);
            height = AdSizeHelper.getSize(AdSizeHelper.HEIGHT_KEY);
        }
        return new TTObSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height);
    }

    @Override
    public void requestAd() {
        TTObSlot adSlot = createSlotBuilder().build();
        obNative.loadRewardVideoOb(adSlot, new TTObNative.RewardVideoObListener() {});
    }
}
