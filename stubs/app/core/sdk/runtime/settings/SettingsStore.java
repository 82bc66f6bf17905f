// Stand-in for the VIMedia SDK's settings (no public artifact): no buy channel was ever matched.
package app.core.sdk.runtime.settings;

public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() { return INSTANCE; }

    public boolean isMatched() { return false; }
}
