// Stand-in for the TNC network-config SDK's config store (no public artifact): holds the current config and
// parses a config's JSON (its string values by key).
package tnc.config;

import java.util.Iterator;

import org.json.JSONObject;

import sdk.net.client.core.tnc.context.AppContext;
import sdk.net.client.core.tnc.model.TncConfig;

public class TncConfigStore {
    public final AppContext appContext;
    public TncConfig config;

    public TncConfigStore(AppContext appContext) {
        this.appContext = appContext;
    }

    public TncConfig parseConfig(JSONObject json) {
        TncConfig parsed = new TncConfig();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parsed.values.put(key, json.optString(key));
        }
        return parsed;
    }
}
