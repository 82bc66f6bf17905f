// Stand-in for the ad SDK's preloader (no public artifact): there are no ads to preload.
package app.ads.sdk.core.preload.loader;

import app.ads.sdk.core.preload.cache.PreloadItem;

public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();

    public static AdPreloader getInstance() { return INSTANCE; }

    public void preload(PreloadItem item) {}
}
