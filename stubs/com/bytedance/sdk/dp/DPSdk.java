// Stand-in for the ByteDance content (DP) SDK's entry (com.bytedance.sdk.dp, no public artifact): the SDK is not
// here, so every start fails and the config's listener is told so.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private DPSdk() {}

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    /** The widget factory (its widgets are empty pages: the SDK has no content here). */
    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config.initListener != null) {
            config.initListener.onInitComplete(false);
        }
    }
}
