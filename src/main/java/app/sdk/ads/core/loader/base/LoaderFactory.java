package app.sdk.ads.core.loader.base;

import com.bytedance.sdk.dp.IDPAdListener;

/** Makes the loader for one ad position. */
public interface LoaderFactory {
    AdLoaderBase createLoader(boolean isCache, int posId, AdRequestConfig loadConfig, IDPAdListener listener);
}
