/*
 * On click, animates the activity's search field width between two dp sizes over 400 ms. When the
 * animation ends, the search is reset and the keyboard is hidden.
 */
package app.cleanup.filter

import android.animation.ValueAnimator
import android.view.View
import app.base.di.core.component.holder.ComponentHolder
import app.manager.AppManagerActivity
import app.text.helper.TextBuildHelper

class SearchExpandClickListener(
    @JvmField val activity: AppManagerActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Shrinks the search field from 333dp to 120dp, then restores the toolbar
        val animator = ValueAnimator.ofInt(
            (TextBuildHelper.displayMetrics(byteArrayOf(), 28, ComponentHolder.baseAppComponent.context().resources).density * 333.0f + 0.5f).toInt(),
            (TextBuildHelper.displayMetrics(byteArrayOf(), 28, ComponentHolder.baseAppComponent.context().resources).density * 120.0f + 0.5f).toInt()
        ).setDuration(400L)
        // Each frame's Int value becomes the search field's pixel width.
        animator.addUpdateListener(WidthAnimationListener(activity))
        // Runs only after the animation ends, so the text is cleared once the field has shrunk.
        // The keyboard is hidden through the decor view's window token, which is null when no
        // decor view exists.
        animator.addListener(AnimationEndListener {
            activity.searchEdit.clearFocus()
            activity.searchEdit.setText("")
            activity.middleText.visibility = View.VISIBLE
            activity.searchCloseButton.visibility = View.GONE
            activity.searchButton.visibility = View.VISIBLE
            activity.hideKeyboard(activity.window?.peekDecorView()?.windowToken)
        })
        animator.start()
    }
}
