/*
 * Shared base for the ob loaders. The constructor creates obNative from the SDK ad manager with
 * the global context, and each subclass sends its requests through that one instance.
 */
package ob;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;

import app.sdk.ads.core.loader.util.AdGlobals;
import app.sdk.ads.core.loader.util.AdLog;
import app.sdk.ads.core.loader.base.AdData;
import app.sdk.ads.core.loader.base.AdLoaderBase;
import app.sdk.ads.core.loader.base.AdRequestConfig;

public abstract class ObLoaderBase extends AdLoaderBase {
    public TTObNative obNative;

    public ObLoaderBase(AdRequestConfig loadConfig) {
        super(loadConfig);
        obNative = TTObSdk.getAdManager().createObNative(AdGlobals.context);
    }

    @Override
    public void loadAd() {
        // If obNative could not be created, loading stops here with an error log and the base
        // loadAd is not reached.
        if (obNative == null) {
            AdLog.e("AdLog-ObLoaderAbs", "ob ad load error: ttAdNative = null", null);
            return;
        }
        super.loadAd();
    }

    @Override
    public void onResult(AdData data, AdLoaderBase.Callback callback) {
    }
}
