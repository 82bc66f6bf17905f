// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): the app's context for it.
package sdk.net.client.core.tnc.context;

import android.content.Context;

public class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
