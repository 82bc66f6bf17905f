package app.core.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.core.AppComponentHolder
import net.pqzandroidjqh.vtctsfun.cum.R
import java.io.IOException

/** Sets the app's wallpaper image as the system wallpaper. */
object WallpaperSetter {

    /** Sets the wallpaper (off the main thread); false when the system does not allow it or refuses the image. */
    fun applyWallpaper(): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        val manager = WallpaperManager.getInstance(context)
        if (!manager.isSetWallpaperAllowed) return false
        val metrics = context.resources.displayMetrics
        val image = ContextCompat.getDrawable(context, R.drawable.openlib_wallpaper)!!
            .toBitmap(metrics.widthPixels, metrics.heightPixels)
        return try {
            manager.setBitmap(image)
            true
        } catch (e: IOException) {
            false
        }
    }

    /** The wallpaper could not be set: opens the system's wallpaper picker instead. */
    fun onSetFailed(context: Context) {
        context.startActivity(Intent(Intent.ACTION_SET_WALLPAPER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
