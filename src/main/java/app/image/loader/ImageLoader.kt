/*
 * Declares the two load paths GlideImageLoader forwards to; both take the same view, model, size
 * and resource ids and report the outcome as a Boolean.
 */
package app.image.loader

import android.widget.ImageView

/**
 * 图片加载的统一入口抽象。
 *
 * 详解：
 * - [load] 为主路径；[loadFallback] 为兜底路径。
 */
interface ImageLoader {
    fun load(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        errorResId: Int,
        fallbackResId: Int
    ): Boolean

    fun loadFallback(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        errorResId: Int,
        fallbackResId: Int
    ): Boolean
}
