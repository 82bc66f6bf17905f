// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): the config service.
package sdk.net.client.core.tnc.api;

import sdk.net.client.core.tnc.context.AppContext;
import sdk.net.client.core.tnc.http.AppInfoHelper;
import sdk.net.client.core.tnc.http.Response;

public interface TncConfigService {
    String getValue(String key);

    TncConfigService init(AppContext appContext);

    void onFetchSuccess(AppInfoHelper info, Response response);

    void onFetchFailure(AppInfoHelper info, Throwable throwable);
}
