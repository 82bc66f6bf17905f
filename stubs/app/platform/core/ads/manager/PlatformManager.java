// Stand-in for the ad platform manager (no public artifact): an empty ad config and an API with empty responses.
package app.platform.core.ads.manager;

import app.platform.core.ads.api.ApiService;
import com.vimedia.core.kinetic.config.ADConfig;

public class PlatformManager {
    private static final PlatformManager INSTANCE = new PlatformManager();
    private final ADConfig config = new ADConfig();
    private final ApiService api = new ApiService();

    public static PlatformManager getInstance() { return INSTANCE; }

    public ADConfig getConfig() { return config; }

    public ApiService getApi() { return api; }
}
