/*
 * Receives the DP SDK init result, logs it and publishes the success flag through the init result
 * of SdkInitializer.INSTANCE.
 */
package app.callback2;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.ui.fragment.host.LogTag;
import app.common.strings.codec.TextDecoder;
import app.log.Logger;
import core.lang.internal.Preconditions;
import support.strings.StringDecoder;

public final class SdkInitListener implements DPSdkConfig.InitListener {

    /**
     * Shared instance; the class keeps no state of its own.
     */
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean success) {
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        Logger.log(LogTag.INSTANCE, StringDecoder.decode(new byte[]{}, 251), Preconditions.concat(TextDecoder.decode(new byte[]{}, 158), success));
        // setValue gets the flag unchanged, false as well as true.
        SdkInitializer.INSTANCE.getInitResult().setValue(success);
    }
}
