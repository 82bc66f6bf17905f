/*
 * Forwards image load calls to whichever ImageLoader the inherited ValueHolder holds at that
 * moment, as one shared instance from getInstance. Both load methods get the delegate through
 * currentLoader. When nothing is held, they log through ImageTags and return false instead of
 * throwing. loadSafely is a square-size shortcut onto loadFallback, so a loader must be held
 * before any call can succeed.
 */
package app.image.loader

import android.widget.ImageView
import app.download.model.Consumer
import net.api.client.ValueHolder
import app.common.core.text.codec.StringDecoder

/**
 * 持有实际 [ImageLoader] 实现并转发加载调用的单例。
 *
 * 作用：
 * 在未注入实现时返回 false 而非抛异常。
 */
class GlideImageLoader private constructor() : ValueHolder<ImageLoader?>(), ImageLoader {
    /** 返回当前注入的实现；未注入时记录日志并返回 null。 */
    private fun currentLoader(consumer: Consumer<*>? = null): ImageLoader? {
        // Read on every call rather than cached, so each request uses whatever the holder holds
        // right then.
        val loader = getValue()
        if (loader == null) {
            // Logging here and returning null lets the public methods turn a missing loader into
            // false.
            ImageTags.info(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 130))
            return null
        }
        return loader
    }

    /**
     * 以 [width] 同时作为宽和高，走 [loadFallback] 加载。
     */
    fun loadSafely(
        imageView: ImageView,
        body: Any,
        width: Int = 0,
        errorResId: Int = 0,
        fallbackResId: Int = 0
    ): Boolean {
        // Width fills both dimensions, so width 120 loads at 120x120 and the default 0 passes 0
        // for both.
        return loadFallback(imageView, body, width, width, errorResId, fallbackResId)
    }

    override fun load(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        errorResId: Int,
        fallbackResId: Int
    ): Boolean {
        // The Elvis return gives false when no loader is held; otherwise the delegate's own
        // Boolean is returned unchanged.
        val loader = currentLoader() ?: return false
        return loader.load(imageView, model, width, height, errorResId, fallbackResId)
    }

    override fun loadFallback(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        errorResId: Int,
        fallbackResId: Int
    ): Boolean {
        val loader = currentLoader() ?: return false
        return loader.loadFallback(imageView, model, width, height, errorResId, fallbackResId)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val instanceLazy = lazy { GlideImageLoader() }

        fun getInstance(): GlideImageLoader {
            return instanceLazy.value
        }
    }
}
