// Stand-in for the ad SDK's close-callback registry (app.sdk, no public artifact): the type of a callback told when
// an ad closes; no ad shows here, so none is ever told.
package app.sdk.ad.base.close.callback;

public final class AdCloseCallbacks {
    private AdCloseCallbacks() {}

    public interface Callback {
    }
}
