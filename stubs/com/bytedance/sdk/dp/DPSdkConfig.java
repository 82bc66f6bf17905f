// Stand-in for the ByteDance content (DP) SDK's config (com.bytedance.sdk.dp, no public artifact).
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    /** Told once whether the SDK started. */
    public interface InitListener {
        void onInitComplete(boolean success);
    }

    final boolean debug;
    final boolean needInitAppLog;
    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        debug = builder.debug;
        needInitAppLog = builder.needInitAppLog;
        initListener = builder.initListener;
    }

    public static final class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder needInitAppLog(boolean needInitAppLog) { this.needInitAppLog = needInitAppLog; return this; }

        public Builder initListener(InitListener listener) { this.initListener = listener; return this; }

        public DPSdkConfig build() { return new DPSdkConfig(this); }
    }
}
