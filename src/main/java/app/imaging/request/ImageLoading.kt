package app.imaging.request

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's Glide entry: the requests of a context, as [ImageRequest]s. */
object ImageLoading {
    fun with(context: Context): Requests = Requests(Glide.with(context))

    class Requests(private val manager: RequestManager) {
        fun load(model: Any?): ImageRequest<android.graphics.drawable.Drawable> = ImageRequest(manager.load(model))
    }
}
