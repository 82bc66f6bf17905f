/*
 * Applies each animated value as the search field's layout width.
 */
package app.cleanup.filter

import android.animation.ValueAnimator
import app.manager.AppManagerActivity

class WidthAnimatorListener(
    @JvmField val activity: AppManagerActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = activity.searchEdit.layoutParams
        // The cast requires an Int animator, such as one built with ValueAnimator.ofInt.
        params.width = animation.animatedValue as Int
        // Without this call, the new width would not be laid out.
        activity.searchEdit.requestLayout()
    }
}
