/*
 * Finishes the activity with no exit animation once a swipe back completes, unless it is already
 * closing.
 */
package app.screen.core.ui.swipe

import android.app.Activity
import com.tz.gg.zz.swipeback.SwipeBackLayout

/** Closes [activity] when a swipe back completes. */
class ActivitySwipeListener(private val activity: Activity) : SwipeBackLayout.OnSwipeBackListener {
    override fun onSwipeBackComplete() {
        if (!activity.isFinishing) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
}
