/*
 * Static, stateless view helpers for ad code, plus one private preferences file whose keys
 * buildKey forms from a platform and a value name.
 */
package app.common.util.android.view.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import app.module.base.AppHolder;

/** View helpers of the ad adapters, and the preferences where they keep the measured ad sizes. */
public final class AdViewUtils {
    /**
     * Opened when the class loads, so AppHolder must already hold a context the first time any
     * member here is touched.
     */
    public static final SharedPreferences preferences =
            AppHolder.getContext().getSharedPreferences(AdViewUtils.class.getName(), Context.MODE_PRIVATE);

    private AdViewUtils() {}

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isScreenPortrait(Activity activity) {
        // Any orientation but landscape, including an undefined one, counts as portrait.
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int px2dip(Context context, int px) {
        // Adding 0.5 before the cast rounds: 3 px at density 2.0 gives 1.5 + 0.5, so 2.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The preference key of a platform's value. */
    public static String buildKey(String platform, String name) {
        // Platform "a" and name "width" give "a_width".
        return platform + "_" + name;
    }
}
