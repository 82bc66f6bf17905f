/*
 * Requests image feed ads through obNative with a slot that asks for three ads at the configured
 * image size, or at a fixed default size.
 */
package ob;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.sdk.ads.core.loader.base.AdRequestConfig;

public class FeedObLoader extends ObLoaderBase {
    /**
     * 穿山甲信息流请求接口
     */
    @Override
    public void requestAd() {
        int width = config.width;
        int height = config.height;
        // Both sides must be 0 for the 375x211 default to apply; a config of 375x0 is sent as it
        // is.
        if (width == 0 && height == 0) {
            width = 375;
            height = 211;
        }
        TTObSlot adSlot = new TTObSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setObCount(3)
                .build();
        obNative.loadFeedOb(adSlot, new TTObNative.FeedObListener() {});
    }

    public FeedObLoader(AdRequestConfig loadConfig) {
        super(loadConfig);
    }
}
