// Stand-in for the VIMedia SDK's runtime config (no public artifact): it holds no ad or MM config and never reports one.
package app.core.sdk.runtime.config;

import app.sdk.kinetic.api.config.ConfigManager;
import com.vimedia.core.kinetic.config.ADConfig;
import java.util.ArrayList;
import java.util.List;

public class Config {
    /** Told the buy-channel config result. */
    public interface Listener {
        void onResult(String type, String data);
    }

    private static final Config INSTANCE = new Config();

    public final List<ConfigManager.ConfigListener> listeners = new ArrayList<>();
    private final List<Listener> registered = new ArrayList<>();

    public static Config instance() { return INSTANCE; }

    public ADConfig getAdConfig() { return null; }

    public Object getMmConfig() { return null; }

    public void register(Listener listener) { registered.add(listener); }
}
