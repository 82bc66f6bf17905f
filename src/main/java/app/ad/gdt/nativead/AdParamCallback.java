/*
 * Wraps one ADParam so it can be passed wherever an AdCloseCallbacks.Callback is expected.
 */
package app.ad.gdt.nativead;

import com.vimedia.ad.common.ADParam;

import app.sdk.ad.base.close.callback.AdCloseCallbacks;

public class AdParamCallback implements AdCloseCallbacks.Callback {
    public final ADParam adParam;

    public AdParamCallback(ADParam adParam){
        this.adParam = adParam;
    }
}
