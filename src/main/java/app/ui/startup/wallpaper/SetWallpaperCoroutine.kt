/*
 * Applies the wallpaper on the IO dispatcher, then, back in the caller's context, reports failure
 * or calls powerControllerModified on success.
 */
package app.ui.startup.wallpaper

import app.core.wallpaper.WallpaperSetter
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WallPaperFragment.setWallpaper() {
    val success = withContext(Dispatchers.IO) {
        WallpaperSetter.applyWallpaper()
    }
    if (!success) {
        // requireContext throws if the fragment is detached when the IO work returns.
        val activity = requireContext()
        WallpaperSetter.onSetFailed(activity)
    } else {
        powerControllerModified()
    }
}
