// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): a parsed config, its values
// by key.
package sdk.net.client.core.tnc.model;

import java.util.HashMap;
import java.util.Map;

public class TncConfig {
    public final Map<String, String> values = new HashMap<>();
}
