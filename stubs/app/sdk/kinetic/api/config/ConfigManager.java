// Stand-in for the VIMedia config SDK's config manager (kinetic config, no public artifact).
package app.sdk.kinetic.api.config;

import com.vimedia.core.kinetic.api.Constant;

public class ConfigManager {
    /** Told the kind and result of each config request. */
    public interface ConfigListener {
        void onConfigResult(Constant.CFGTYPE result, Constant.CFGCODE status);
    }
}
