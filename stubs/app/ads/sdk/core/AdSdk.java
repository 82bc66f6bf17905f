// Stand-in for the ad SDK's core (no public artifact): it is never initialized.
package app.ads.sdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdk {
    public static final AdSdk instance = new AdSdk();

    public final AtomicBoolean initialized = new AtomicBoolean(false);
}
