package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Stand-in for the host: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
 * android-all 35 lacks, so any WallpaperManager call threw NoClassDefFoundError. Only what the shadow names.
 */
public final class WallpaperDescription {
    public SparseArray<Object> getCropHints() {
        return null;
    }
}
