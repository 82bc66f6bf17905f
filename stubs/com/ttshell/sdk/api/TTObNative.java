// Stand-in for the Pangle shell SDK's native loader (com.ttshell.sdk.api, no public artifact): every request is
// answered "no ad".
package com.ttshell.sdk.api;

import com.ttshell.sdk.api.model.TTObSlot;

public class TTObNative {
    public static final int NO_AD = 20001;
    public static final String NO_AD_MESSAGE = "no ad";

    public interface NativeExpressObListener {
        default void onError(int code, String message) {}
    }

    public interface FeedObListener {
        default void onError(int code, String message) {}
    }

    public interface RewardVideoObListener {
        default void onError(int code, String message) {}
    }

    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    public void loadFeedOb(TTObSlot slot, FeedObListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    public void loadRewardVideoOb(TTObSlot slot, RewardVideoObListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }
}
