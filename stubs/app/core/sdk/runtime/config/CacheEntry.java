// Stand-in for the VIMedia SDK's bootstrap entry (no public artifact): which ad kinds the SDK may run by itself.
package app.core.sdk.runtime.config;

import app.core.sdk.runtime.config.auto.Autofunc;

public class CacheEntry {
    public final Autofunc autofunc;
    public final Object extra;

    public CacheEntry(Autofunc autofunc, Object extra) {
        this.autofunc = autofunc;
        this.extra = extra;
    }
}
