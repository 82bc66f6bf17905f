/*
 * Flies copies of an icon from a start view to an end view inside a container. animateViews
 * staggers several coins. animateSingleCoin measures both views relative to the container, adds an
 * ImageView at the start bounds and gives it, with both bounds, to a ValueAnimatorTask that runs
 * progress from 0 to 1. interpolateViewBounds maps each progress value onto position and size,
 * ViewBounds holds container-relative boxes, and AnimationCallback receives progress, start and
 * end.
 */
package app.lottery.animation.effect

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import animation.animators.ValueAnimatorTask
import app.module.common.ui.view.ext.AdViewUtils
import app.text.decode.cipher.impl.StringDecoder
import app.text.helper.TextBuildHelper
import core.strings.ByteStringDecoder

object FlyAnimationHelper {
    // 定义接口
    interface DrawableSource {
        fun getDrawable(): Drawable
    }

    /**
     * 添加飞动画
     */
    fun animateViews(
        coinContainer: ViewGroup?,
        startView: View?,
        endView: View,
        coinCount: Int,
        callback: AnimationCallback
    ) {
        // A zero or negative count only logs a warning, and no coin is created.
        if (coinCount <= 0) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 68),
                StringDecoder.decode(byteArrayOf(), 188) + coinCount
            )
            return
        }

        for (i in 0 until coinCount) {
            // Only the first coin carries the callback, so update, start and end reach the caller
            // from that coin's animation alone.
            val currentCallback = if (i == 0) callback else null
            // Coins start 200 ms apart: for coinCount 3 the delays are 0, 200 and 400 ms, and with
            // 800 ms per flight the last coin lands at 1200 ms.
            val delayMs = i * 200L
            animateSingleCoin(coinContainer, startView, endView, currentCallback, delayMs)
        }
    }

    /**
     * 添加飞动画
     */
    private fun animateSingleCoin(
        coinContainer: ViewGroup?,
        startView: View?,
        endView: View,
        callback: AnimationCallback?,
        delayMs: Long
    ) {
        // Without a container or a start view nothing is added, and only a warning naming all
        // three views is logged.
        if (coinContainer != null && startView != null) {
            if (delayMs < 0L) {
                Log.w(
                    StringDecoder.decode(byteArrayOf(), 211),
                    StringDecoder.decode(byteArrayOf(), 188) + delayMs
                )
            } else {
                // 获取容器坐标
                val containerPosition = IntArray(2)
                // 获取起始坐标
                val startPosition = IntArray(2)
                // 获取结束坐标
                val endPosition = IntArray(2)
                // Window coordinates of all three views are taken so that subtracting the
                // container's gives container-local positions: a container at (0, 100) and a start
                // view at (40, 300) give left 40 and top 200.
                coinContainer.getLocationInWindow(containerPosition)
                startView.getLocationInWindow(startPosition)
                endView.getLocationInWindow(endPosition)
                // 获取起始位置边界
                val startBounds = ViewBounds(
                    startPosition[0] - containerPosition[0],
                    startPosition[1] - containerPosition[1],
                    startView.width,
                    startView.height
                )
                // 获取结束位置边界
                val endBounds = ViewBounds(
                    endPosition[0] - containerPosition[0],
                    endPosition[1] - containerPosition[1],
                    endView.width,
                    endView.height
                )
                // 创建飞动画的图标
                val coinView = ImageView(coinContainer.context)
                // The coin's image comes from a DrawableSource first, then from an ImageView's
                // drawable, and otherwise reuses the start view's background.
                when {
                    startView is DrawableSource -> coinView.setImageDrawable(startView.getDrawable())
                    startView is ImageView -> coinView.setImageDrawable(startView.getDrawable())
                    else -> coinView.background = startView.background
                }
                // 初始化Icon
                coinView.x = startBounds.left.toFloat()
                coinView.y = startBounds.top.toFloat()
                // 添加Icon 到容器上
                coinContainer.addView(
                    coinView,
                    ViewGroup.LayoutParams(startBounds.width, startBounds.height)
                )
                // 启动动画飞动画
                AdViewUtils.findLifecycleOwner(startView.context)?.let {
                    // The flight runs only if a lifecycle owner is found for the start view's
                    // context; otherwise the coin added above stays at the start bounds. Progress
                    // goes from 0 to 1 over 800 ms after delayMs, on an accelerate-decelerate
                    // curve.
                    ValueAnimatorTask(
                        it,
                        GoldIconLambda(
                            it,
                            callback,
                            coinView,
                            startBounds,
                            endBounds,
                            coinContainer,
                            delayMs
                        )
                    ).animateWithInterpolator(
                        delayMs,
                        800L,
                        AccelerateDecelerateInterpolator(),
                        0.0f,
                        1.0f
                    )
                }
            }
        } else {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 121),
                ByteStringDecoder.decode(byteArrayOf(), 135) + coinContainer +
                        ByteStringDecoder.decode(byteArrayOf(), 98) + startView +
                        StringDecoder.decode(byteArrayOf(), 245) + endView
            )
        }
    }

    /**
     * 更新动画Icon 位置
     * show 将Icon 从起始位置view 移动到结束位置view
     */
    fun interpolateViewBounds(
        view: View,
        start: ViewBounds,
        end: ViewBounds,
        fraction: Float
    ) {
        // Each field is interpolated linearly, so fraction 0 gives start and 1 gives end;
        // start.left 40, end.left 240 and fraction 0.5 give x 140.
        val x = start.left + (end.left - start.left) * fraction
        val y = start.top + (end.top - start.top) * fraction
        val width = start.width + (end.width - start.width) * fraction
        val height = start.height + (end.height - start.height) * fraction
        view.x = x
        view.y = y
        // The view must already have layout params, as coins added in animateSingleCoin do;
        // interpolated width and height are truncated by toInt.
        val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        view.setLayoutParams(layoutParams)
    }

    /**
     * 图标位置参数配置
     */
    class ViewBounds(var left: Int, var top: Int, var width: Int, var height: Int) {

        /**
         * Equality compares all four fields and hashCode mixes the same ones; because the fields
         * are mutable, bounds changed after insertion into a hashed collection are no longer found
         * there.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewBounds) return false
            return left == other.left && top == other.top && width == other.width && height == other.height
        }

        override fun hashCode(): Int {
            var result: Int = left
            result = 31 * result + top
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 174)).append(left)
                .append(StringDecoder.decode(byteArrayOf(), 9)).append(top)
                .append(ByteStringDecoder.decode(byteArrayOf(), 199))
                .append(width)
                .append(StringDecoder.decode(byteArrayOf(), 83)).append(height)
            return TextBuildHelper.buildWith(byteArrayOf(), 254, builder)
        }
    }

    /**
     * 默认的动画回调接口
     * 用于处理动画开始和结束时的操作
     */
    interface AnimationCallback {
        /**
         * Receives the animation progress, which animateSingleCoin runs from 0.0 to 1.0.
         */
        fun update(progress: Float)
        fun onAnimationStart(animation: Animator?)
        fun onAnimationEnd(animation: Animator?)
    }


}
