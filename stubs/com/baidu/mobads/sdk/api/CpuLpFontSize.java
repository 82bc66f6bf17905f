// Stand-in for the Baidu Mobads SDK's landing-page font sizes (no public artifact).
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
