/*
 * Shows the fragment's finger guide over its action button once that button has been laid out, for
 * the case where the button was not ready when the fragment first became visible.
 */
package app.scenes.ui

import android.view.View
import app.page.databinding.ScenesBatteryBinding

class SceneLayoutListener(private val fragment: ScenesFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters itself first so the guide is added only once, even if the button is laid out
        // again later.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) fragment.fingerOverlay =
            fragment.fingerHelper.showFinger(
                (fragment.binding as ScenesBatteryBinding).clContainer,
                (fragment.binding as ScenesBatteryBinding).btnAction,
                size = 130f
            )
    }
}
