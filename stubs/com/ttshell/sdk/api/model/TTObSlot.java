// Stand-in for the Pangle shell SDK's slot description (com.ttshell.sdk.api.model, no public artifact).
package com.ttshell.sdk.api.model;

public final class TTObSlot {
    public final String codeId;
    public final int obCount;
    public final float expressWidth;
    public final float expressHeight;
    public final int imageWidth;
    public final int imageHeight;

    private TTObSlot(Builder builder) {
        codeId = builder.codeId;
        obCount = builder.obCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
    }

    public static final class Builder {
        private String codeId;
        private int obCount = 1;
        private float expressWidth;
        private float expressHeight;
        private int imageWidth;
        private int imageHeight;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setObCount(int count) { this.obCount = count; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public TTObSlot build() { return new TTObSlot(this); }
    }
}
