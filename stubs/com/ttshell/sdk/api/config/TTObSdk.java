// Stand-in for the Pangle shell SDK's entry (com.ttshell.sdk.api, no public artifact).
package com.ttshell.sdk.api.config;

import com.ttshell.sdk.api.TTObManager;

public final class TTObSdk {
    private static final TTObManager MANAGER = new TTObManager();

    private TTObSdk() {}

    public static TTObManager getAdManager() {
        return MANAGER;
    }
}
