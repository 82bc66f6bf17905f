/*
 * Maps an ad position id to its ob loader: 1 gives draw feed, 2 native express, 3 image feed and 5
 * reward video.
 */
package ob;

import com.bytedance.sdk.dp.IDPAdListener;

import app.sdk.ads.core.loader.base.AdLoaderBase;
import app.sdk.ads.core.loader.base.AdRequestConfig;
import app.sdk.ads.core.loader.base.LoaderFactory;

public class ObLoaderFactory implements LoaderFactory {
    @Override
    public AdLoaderBase createLoader(boolean isCache, int posId, AdRequestConfig loadConfig,
            IDPAdListener listener) {
        if (posId == 1) {
            return new ExpressDrawFeedObLoader(loadConfig);
        }
        if (posId == 5) {
            return new RewardVideoObLoader(loadConfig);
        }
        if (posId == 2) {
            return new NativeExpressObLoader(loadConfig);
        }
        if (posId == 3) {
            return new FeedObLoader(loadConfig);
        }
        // Any other posId, such as 4, yields null, so the caller gets no loader for it.
        return null;
    }
}
