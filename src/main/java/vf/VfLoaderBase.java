package vf;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;

import app.sdk.ads.core.loader.base.AdRequestConfig;
import app.sdk.ads.core.loader.util.AdGlobals;

/** Base of the CSJ (vf) loaders: the request config and the SDK's native loader, made once per loader. */
public abstract class VfLoaderBase {
    public final AdRequestConfig config;
    public TTVfNative vfNative;

    public VfLoaderBase(AdRequestConfig loadConfig) {
        config = loadConfig;
        vfNative = TTVfSdk.getVfManager().createVfNative(AdGlobals.context);
    }

    /** Sends the request, unless the SDK gave no native loader. */
    public void loadAd() {
        if (vfNative == null) {
            return;
        }
        requestAd();
    }

    public abstract void requestAd();
}
