// Stand-in for the CSJ (bykv) ad SDK's slot description (com.bykv.vk.openvk, no public artifact).
package com.bykv.vk.openvk;

/**
 * Deep-link and image-size setters drop their arguments here, while the SDK's own slot keeps them
 * for the ad request.
 */
public final class VfSlot {
    private final String codeId;
    private final int adCount;
    private final float expressWidth;
    private final float expressHeight;

    private VfSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setAdCount(int count) { this.adCount = count; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public VfSlot build() { return new VfSlot(this); }
    }
}
