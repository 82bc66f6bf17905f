package app.sdk.ads.core.loader.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/** The screen's size in dp, read by {@link #init}, for ad views whose size is not configured. */
public final class AdSizeHelper {
    public static final String WIDTH_KEY = "width";
    public static final String HEIGHT_KEY = "height";

    private static final Map<String, Integer> sizes = new HashMap<>();

    private AdSizeHelper() {}

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sizes.put(WIDTH_KEY, (int) (metrics.widthPixels / metrics.density));
        sizes.put(HEIGHT_KEY, (int) (metrics.heightPixels / metrics.density));
    }

    /** The size under [key], or 0 before {@link #init}. */
    public static int getSize(String key) {
        Integer size = sizes.get(key);
        return size == null ? 0 : size;
    }
}
