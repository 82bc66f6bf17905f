// Stand-in for the Pangle shell SDK's manager (com.ttshell.sdk.api, no public artifact).
package com.ttshell.sdk.api;

import android.content.Context;

public final class TTObManager {
    public TTObNative createObNative(Context context) {
        return new TTObNative();
    }
}
