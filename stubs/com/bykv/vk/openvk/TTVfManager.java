// Stand-in for the CSJ (bykv) ad SDK's manager (com.bykv.vk.openvk, no public artifact).
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfManager {
    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }
}
