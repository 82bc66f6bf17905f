// Stand-in for the VIMedia SDK's statistics reporter (com.vimedia, no public artifact): it has no server to send to,
// so each event goes to the log.
package com.vimedia.tj;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void event(Context context, String name, Map<String, String> attributes) {
        Log.d("TJManager", name + " " + attributes);
    }
}
