/*
 * Launches a staggered flight of coin icons from one view to another inside a shared container.
 * For each coin it measures both views relative to the container, adds a new ImageView over the
 * start view, and runs an 800 ms ValueAnimator. Its updates go to ViewPositionUpdater and its
 * lifecycle goes to FlyAnimatorListener, which removes the icon at the end. The same callback
 * receives the start and end events for every coin.
 */
package app.lottery.animation.effect

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.lottery.common.animation.DrawableResIds
import app.support.strings.codec.impl.StringDecoder
import core.text.TextCipher

object LotteryAnimator {

    init {
        // 预先解码字符串
        StringDecoder.decode(byteArrayOf(), 23)
    }

    /**
     * 金币飞行动画
     */
    fun animateGoldFlight(
        container: ViewGroup?,
        startView: View?,
        endView: View?,
        goldCount: Int,
        listener: FlyAnimationHelper.AnimationCallback?
    ) {
        // 添加参数校验
        if (goldCount <= 0) {
            // A zero or negative count logs a warning and adds no views.
            Log.w(StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 125) + goldCount)
            return
        }

        for (i in 0 until goldCount) {
            // 每个金币依次延迟 200ms 起飞
            val delay = i * 200L

            // 添加对象空值检查
            if (container == null || startView == null || endView == null) {
                Log.w(
                    TextCipher.decode(byteArrayOf(), 17),
                    TextCipher.decode(byteArrayOf(), 103) + container + StringDecoder.decode(byteArrayOf(), 72) +
                        startView + TextCipher.decode(byteArrayOf(), 175) + endView
                )
                continue
            }

            // 检查延迟参数是否合理
            if (delay < 0) {
                Log.w(StringDecoder.decode(byteArrayOf(), 151), TextCipher.decode(byteArrayOf(), 228) + delay)
                continue
            }

            val containerLocation = IntArray(2)
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)
            container.getLocationInWindow(containerLocation)
            startView.getLocationInWindow(startLocation)
            endView.getLocationInWindow(endLocation)

            // Subtracting the container's window coordinates gives container-local ones: a
            // container at (0, 100) and a start view at (40, 300) give left 40 and top 200.
            val startBounds = FlyAnimationHelper.ViewBounds(
                startLocation[0] - containerLocation[0],
                startLocation[1] - containerLocation[1],
                startView.width,
                startView.height
            )
            val endBounds = FlyAnimationHelper.ViewBounds(
                endLocation[0] - containerLocation[0],
                endLocation[1] - containerLocation[1],
                endView.width,
                endView.height
            )

            val goldIcon = ImageView(container.context)
            goldIcon.setImageResource(DrawableResIds.libcommon_lottery_dial_gold_icon)
            goldIcon.x = startBounds.left.toFloat()
            goldIcon.y = startBounds.top.toFloat()

            // The icon takes the start view's size, so it first covers the start view exactly.
            container.addView(
                goldIcon,
                android.view.ViewGroup.LayoutParams(
                    startBounds.width,
                    startBounds.height // 明确设置尺寸
                )
            )

            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(ViewPositionUpdater(listener, goldIcon, startBounds, endBounds))

                addListener(FlyAnimatorListener(container, goldIcon, listener, this, listener))
                // With a delay of i*200 and an 800 ms duration, three coins start at 0, 200 and
                // 400 ms, and the last one lands at 1200 ms.
                startDelay = delay
            }.start()
        }
    }
}
