// Stand-in for the CSJ (bykv) ad SDK's native loader (com.bykv.vk.openvk, no public artifact): every request is
// answered "no ad".
package com.bykv.vk.openvk;

public final class TTVfNative {
    public static final int NO_AD = 20001;
    public static final String NO_AD_MESSAGE = "no ad";

    public interface DrawVfListListener {
        default void onError(int code, String message) {}
    }

    public interface NtExpressVfListener {
        default void onError(int code, String message) {}
    }

    public void loadDrawVfList(VfSlot slot, DrawVfListListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }
}
