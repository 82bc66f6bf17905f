package app.sdk.ads.core.loader.util;

import android.content.Context;

/** The context the ad loaders create their SDK objects with. */
public final class AdGlobals {
    public static Context context;

    private AdGlobals() {}
}
