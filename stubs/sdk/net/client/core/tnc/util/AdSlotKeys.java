// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): its log.
package sdk.net.client.core.tnc.util;

import android.util.Log;

public final class AdSlotKeys {
    private AdSlotKeys() {}

    public static void logInfo(String tag, String method, String message, Object value, String extra) {
        Log.i(tag, method + ": " + message + value + extra);
    }

    public static void logError(String tag, String method, String message, Throwable error) {
        Log.e(tag, method + ": " + message, error);
    }
}
