// Stand-in for the TNC network-config SDK's local cache (no public artifact): reads a value of a config.
package tnc.config;

import sdk.net.client.core.tnc.model.TncConfig;

public class LocalCache {
    public String read(String key, TncConfig config) {
        return config == null ? null : config.values.get(key);
    }
}
