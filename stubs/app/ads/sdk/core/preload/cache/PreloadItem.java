// Stand-in for the ad SDK's preload request (no public artifact): a slot, its key and an optional listener.
package app.ads.sdk.core.preload.cache;

public class PreloadItem {
    public final Object slot;
    public final Object key;
    public final Object listener;

    public PreloadItem(Object slot, Object key, Object listener) {
        this.slot = slot;
        this.key = key;
        this.listener = listener;
    }
}
