// Stand-in for the ad SDK manager (no public artifact): it has no native ad data.
package app.sdk.platform.manager;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() { return INSTANCE; }

    public NativeData getNativeData(ADParam param) { return null; }

    private final java.util.Set<String> closedPositions = new java.util.HashSet<>();

    /** The app's context. */
    public android.content.Context getContext() { return app.module.base.AppHolder.getContext(); }

    /** Records that the ad of a position closed. */
    public void onPositionClosed(String positionName) { closedPositions.add(positionName); }
}
