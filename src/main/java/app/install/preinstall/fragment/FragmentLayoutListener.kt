/*
 * Shows the finger pointer once, after the first layout pass: it detaches itself and, if the
 * fragment is still visible, stores the finger shown over the button in fingerView.
 */
package app.install.preinstall.fragment

import android.view.View

internal class FragmentLayoutListener(val fragment: ScenesPreFragment) : View.OnLayoutChangeListener {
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
        // Detaching first means later layout passes never call this again and never add another
        // finger.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerView = fragment.fingerHelperLazy.value.showFinger(
                fragment.binding.rootLayout, fragment.binding.button, size = 130f
            )
        }
    }
}
