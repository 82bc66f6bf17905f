/*
 * Animator listener that stores each animated Int as the layout's progress. It then slides the
 * progress label along two bars laid end to end, measured from the first bar's x position in the
 * window.
 */
package app.ui.countdown

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressUpdater(val progress: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progress.mProgress.set(animation.animatedValue as Int)
        val progressLabelPosition = IntArray(2)
        progress.binding!!.firstProgressBar.getLocationInWindow(progressLabelPosition)

        var currentLabelPosition = 0

        // Values up to 30 run along the first bar, anything above continues along the second bar
        if (animation.animatedValue as Int > 30) {
            // Example: with value 40, a second bar 200 px wide and a max of 100, the offset is
            // 200/100*10 = 20 px past the end of the first bar.
            currentLabelPosition = progressLabelPosition[0] + ((progress.binding!!.secondProgressBar.getWidth().toFloat() / progress.binding!!.secondProgressBar.max * (animation.animatedValue as Int - 30)).toInt() + progress.binding!!.firstProgressBar.width)
        } else {
            currentLabelPosition = progressLabelPosition[0] + (progress.binding!!.firstProgressBar.getWidth().toFloat() / progress.binding!!.firstProgressBar.max * animation.animatedValue as Int).toInt()
        }
        // Centre the label over the current position
        val layoutParams = progress.binding!!.progressLabel.layoutParams
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            // The margin is updated only when the label has ConstraintLayout params; otherwise the
            // label keeps its current position.
            layoutParams.marginStart = currentLabelPosition - progress.binding!!.progressLabel.getWidth() / 2
            progress.binding!!.progressLabel.layoutParams = layoutParams
        }
    }
}
