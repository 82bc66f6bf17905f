// Stand-in for the CSJ (bykv) ad SDK's entry (com.bykv.vk.openvk, no public artifact).
package com.bykv.vk.openvk;

public final class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();

    private TTVfSdk() {}

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
