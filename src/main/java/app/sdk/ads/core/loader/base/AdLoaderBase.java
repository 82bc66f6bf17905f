package app.sdk.ads.core.loader.base;

/** Base of the ad loaders: the request config; loadAd sends the request, results come back through onResult. */
public abstract class AdLoaderBase {
    public final AdRequestConfig config;

    public AdLoaderBase(AdRequestConfig loadConfig) {
        config = loadConfig;
    }

    public void loadAd() {
        requestAd();
    }

    public abstract void requestAd();

    public abstract void onResult(AdData data, Callback callback);

    /** Told of a loaded result. */
    public interface Callback {
    }
}
