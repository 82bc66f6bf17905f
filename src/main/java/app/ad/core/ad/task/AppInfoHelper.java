/*
 * Holds a lazily created shared instance with a timestamp and five flags, all starting false;
 * callers change them through the public fields, and only active and ready have read methods.
 */
package app.ad.core.ad.task;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppInfoHelper {
    public long timestamp;

    public final AtomicBoolean ready;
    public volatile boolean enabled;
    public final AtomicBoolean active;
    public final AtomicBoolean dirty;
    public final AtomicBoolean closed;
    public static AppInfoHelper instance;

    public static AppInfoHelper getInstance() {
        // The first call creates the instance; later calls return that same one.
        if(instance==null){
            instance = new AppInfoHelper();
        }
        return instance;
    }

    public AppInfoHelper() {
        this.timestamp = 0L;

        this.ready = new AtomicBoolean(false);
        this.enabled = false;
        this.active = new AtomicBoolean(false);
        this.dirty = new AtomicBoolean(false);
        this.closed = new AtomicBoolean(false);
    }


    public boolean isActive() {
        return active.get();
    }

    public boolean isReady() {
        return ready.get();
    }
}
