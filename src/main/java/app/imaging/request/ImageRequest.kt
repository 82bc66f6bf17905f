package app.imaging.request

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * One Glide load with the app's options: its size, placeholder and error images, and its cache strategy: the main
 * path caches what it loads ([primaryStrategy]), the fallback path loads from the source again ([fallbackStrategy]).
 */
class ImageRequest<T>(private var builder: RequestBuilder<T>) {

    fun resize(width: Int, height: Int) {
        builder = builder.override(width, height)
    }

    fun placeholder(resId: Int) {
        builder = builder.placeholder(resId)
    }

    fun error(resId: Int) {
        builder = builder.error(resId)
    }

    fun primaryStrategy() {
        builder = builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    fun fallbackStrategy() {
        builder = builder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    }

    /** The options every load takes: the image fits its view. */
    fun applyDefaults() {
        builder = builder.fitCenter()
    }

    fun into(view: ImageView) {
        builder.into(view)
    }
}
