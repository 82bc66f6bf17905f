// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): a config load task; with
// no network config service here it never loads, so its listener is only told when the caller says so.
package sdk.net.client.core.tnc.task;

import sdk.net.client.core.tnc.api.ConfigCallback;
import sdk.net.client.core.tnc.context.AppContext;

public class FetchTask {
    public final AppContext appContext;
    public ConfigCallback onLoadedListener;

    public FetchTask(AppContext appContext) {
        this.appContext = appContext;
    }
}
