// Stand-in for the Baidu Mobads SDK's landing-page activity (no public artifact): it keeps whether its landing pages
// may show over the lock screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
