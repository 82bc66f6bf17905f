/*
 * Loads an image model into an ImageView through the ImageRequest builder. Both public loaders
 * delegate to loadInto and always return true. loadInto builds one request from the view's context
 * and the model. It then hands that request to a block, which applies size, placeholder and error
 * settings plus either the primary or the fallback strategy. Only after the block runs does it
 * apply defaults and target the view.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.imaging.request.ImageLoading
import app.imaging.request.ImageRequest

/**
 * 图片加载器的实现
 */
class ImageLoaderImpl : ImageLoader {
    override fun load(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        // The block receives the same request as both arguments, so the second one is ignored.
        loadInto(view, model) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            // 策略设置
            builder.primaryStrategy()
        }
        return true
    }

    override fun loadFallback(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        loadInto(view, model) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            // 策略设置
            builder.fallbackStrategy()
        }
        return true
    }

    fun loadInto(
        view: ImageView,
        model: Any,
        block: (ImageRequest<Drawable>, ImageRequest<Drawable>) -> Unit
    ) {
        val glideRequests: ImageRequest<Drawable> = ImageLoading.with(view.context)
            .load(model)

        // The caller's settings must run here, before applyDefaults and into, so the request is
        // configured before it is bound to the view.
        block.invoke(glideRequests, glideRequests)

        glideRequests.applyDefaults()

        // 设置到 ImageView 中
        glideRequests.into(view)
    }

    companion object {

        private fun applyOptions(
            builder: ImageRequest<Drawable>,
            width: Int,
            height: Int,
            placeholder: Int,
            error: Int
        ) {
            // Resizing needs both sides to be positive; for example, width 200 with height 0
            // leaves the request unsized.
            if (width > 0 && height > 0) {
                builder.resize(width, height)
            }
            // A resource id of 0 means none was given, so the shared empty-image drawable stands
            // in for both placeholder and error.
            if (placeholder != 0) {
                builder.placeholder(placeholder)
            }else{
                builder.placeholder(R.drawable.api_icon_image_empty)
            }

            if (error != 0) {
                builder.error(error)
            } else {
                builder.error(R.drawable.api_icon_image_empty)
            }
        }

    }
}
