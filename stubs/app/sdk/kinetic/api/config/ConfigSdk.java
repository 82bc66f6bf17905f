// Stand-in for the VIMedia config SDK's entry (kinetic config, no public artifact): it keeps the application and fetches no config.
package app.sdk.kinetic.api.config;

import android.app.Application;

public class ConfigSdk {
    private static Application application;

    public static void init(Application app) { application = app; }
}
