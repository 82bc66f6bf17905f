// Stand-in for the VIMedia SDK's bootstrap (no public artifact): it keeps the entry and starts nothing.
package app.core.sdk.runtime.config;

import android.content.Context;

public class SdkBootstrap {
    private static CacheEntry entry;

    public static void setup(Context context, CacheEntry cacheEntry) { entry = cacheEntry; }
}
