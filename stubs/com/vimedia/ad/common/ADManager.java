// Stand-in for the VIMedia SDK's ad manager (com.vimedia, no public artifact): no ad is ever ready.
package com.vimedia.ad.common;

import app.sdk.ad.callback.AdLoadResult;

public class ADManager {
    /** Callback of ad parameter states: created, status changed, closed, opened with a result. */
    public interface o0oo0oo {
        void o0oo0oo(ADParam param);

        void oO0Oo00o(ADParam param, int status);

        void ooO0O0OO(ADParam param);

        void oOOoo0O0(ADParam param, ADDefine.ADResult result, AdLoadResult ret);
    }

    private static final ADManager INSTANCE = new ADManager();
    private o0oo0oo callback;

    public static ADManager getInstance() { return INSTANCE; }

    public void setADParamCallback(o0oo0oo callback) { this.callback = callback; }

    public ADParam getReadyParam(String positionName) { return null; }

    public boolean isADReady(String positionName) { return false; }
}
