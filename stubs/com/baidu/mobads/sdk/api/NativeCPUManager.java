// Stand-in for the Baidu Mobads SDK's content (CPU) feed manager (no public artifact): it has no content to give,
// so every load ends in the listener's onAdError, posted to the main thread as the SDK answers.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    public static final int ERROR_NO_AD = 0;

    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd(int page, int channelId, boolean showImage) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdError("no ad", ERROR_NO_AD);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onExitLp();

        void onDisLikeAdClick(int position, String reason);
    }
}
