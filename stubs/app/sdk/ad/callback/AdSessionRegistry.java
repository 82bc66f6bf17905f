// Stand-in for the ad SDK's session registry (no public artifact): it keeps the listeners of ad sessions; no ad is shown.
package app.sdk.ad.callback;

import com.vimedia.ad.common.ADParam;
import java.util.HashMap;
import java.util.Map;

public class AdSessionRegistry {
    /** Told what happens to a shown ad. */
    public interface AdListener {
        void onAdShow(ADParam param, AdLoadResult result);

        void onAdClick(ADParam param);

        void onAdExposure(ADParam param);

        void onAdReward(ADParam param);

        void onAdClose(ADParam param);
    }

    /** Told how the load of an ad position goes. */
    public interface Listener {
        void onLoadSuccess(ADParam param);

        void onFinish();

        void logAdParam(ADParam param, AdLoadResult result);
    }

    private static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    /** Listeners by ad id. */
    public final Map<Integer, AdListener> sessions = new HashMap<>();

    /** Load listeners by position name. */
    private final Map<String, Listener> loads = new HashMap<>();

    public static AdSessionRegistry getInstance() { return INSTANCE; }

    /** Loads an ad of the position: the SDK has none, so the load finishes without one. */
    public void load(String positionName, Listener listener) {
        load(positionName, 0, 0, listener);
    }

    public void load(String positionName, int priority, int weight, Listener listener) {
        loads.put(positionName, listener);
        listener.onFinish();
    }

    public void removeListener(String positionName) { loads.remove(positionName); }
}
