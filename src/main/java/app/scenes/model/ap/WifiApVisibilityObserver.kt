/*
 * LiveData observer that casts each value to Boolean, which throws for any other type, and shows
 * or hides the fragment's header views.
 */
package app.scenes.model.ap

import androidx.lifecycle.Observer

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class WifiApVisibilityObserver<T>(val fragment: WifiApFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val visible = o as Boolean
        if (visible) {
            // 0 is View.VISIBLE.
            WifiApFragment.getBindingOf(fragment).headerLayout.tipText.setVisibility(0)
        } else {
            // On false, the header root becomes invisible (4 is View.INVISIBLE) only while the tip
            // text is visible; otherwise nothing changes.
            if (WifiApFragment.getBindingOf(fragment).headerLayout.tipText.getVisibility() != 0) return
            WifiApFragment.getBindingOf(fragment).headerLayout.root.setVisibility(4)
        }
    }

}
