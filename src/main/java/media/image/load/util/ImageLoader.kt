package media.image.load.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image resource into a view. */
object ImageLoader {
    fun loadImage(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }
}
