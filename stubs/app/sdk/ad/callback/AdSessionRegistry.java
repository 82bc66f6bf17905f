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

    private static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    /** Listeners by ad id. */
    public final Map<Integer, AdListener> sessions = new HashMap<>();

    public static AdSessionRegistry getInstance() { return INSTANCE; }
}
