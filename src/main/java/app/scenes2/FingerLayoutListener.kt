/*
 * Waits for the button's next layout pass, then shows the finger hint over it, but only while the
 * fragment is still visible.
 */
package app.scenes2

import android.view.View
import app.page.databinding.ItemLayoutBinding

class FingerLayoutListener(val fragment: ScenesPreFragment) : View.OnLayoutChangeListener {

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
        // Removed first so that later layout passes add no extra finger views.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) fragment.fingerView = fragment.fingerHelper.showFinger((fragment.binding as ItemLayoutBinding).rootLayout, (fragment.binding as ItemLayoutBinding).button, size = 130f)
    }
}
