/*
 * On a focus change, animates the search field wider over 400 ms when searchEdit holds focus.
 * WidthAnimatorListener gets the animator's update callbacks. AnimationEndListener gets a block
 * that hides the middle text and search button and shows the close button.
 */
package app.cleanup.filter

import android.animation.ValueAnimator
import android.view.View
import app.manager.AppManagerActivity
import core.di.base.component.app.holder.ComponentHolder
import app.text.helper.TextBuildHelper

class FocusAnimationListener(private val activity: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, isFocused: Boolean) {
        // The test reads searchEdit's current focus, not the isFocused argument.
        if (activity.searchEdit.isFocused()) {
            var searchButtonVisibilityRunnable = {

                activity.middleText.setVisibility(View.GONE)
                activity.searchButton.setVisibility(View.GONE)
                activity.searchCloseButton.setVisibility(View.VISIBLE)

            }
            var searchButtonVisibilityListener = AnimationEndListener(searchButtonVisibilityRunnable)

            // Widens the search field from 120dp to 333dp
            var widthAnimator = ValueAnimator.ofInt(
                (TextBuildHelper.displayMetrics(
                    byteArrayOf(), 28,
                    ComponentHolder.baseAppComponent.context().getResources()
                ).density * 120f + 0.5f).toInt(),
                (TextBuildHelper.displayMetrics(
                    byteArrayOf(), 28,
                    ComponentHolder.baseAppComponent.context().getResources()
                ).density * 333f + 0.5f).toInt()
            )
                .setDuration(400)
            var widthAnimatorListener = WidthAnimatorListener(activity)
            widthAnimator.addUpdateListener(widthAnimatorListener)
            widthAnimator.addListener(searchButtonVisibilityListener)
            widthAnimator.start()

        }
    }
}
