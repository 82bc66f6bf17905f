/*
 * Observer that shows or partly hides the fragment's content area when a Boolean value changes.
 */
package app.junk.viewmodel

import android.view.View
import app.text.helper.TextBuildHelper
import androidx.lifecycle.Observer

class VisibilityObserver<T>(val owner: JunkFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // Throws ClassCastException if the observed value is not a Boolean.
        val input = value as Boolean
        if (TextBuildHelper.checkFlagFromBytes(byteArrayOf(), 56, input)) {
            owner.binding.content.messageView.visibility = View.VISIBLE
            owner.binding.content.root.visibility = View.VISIBLE
        } else if (owner.binding.content.messageView.visibility == View.VISIBLE) {
            owner.binding.content.root.visibility = View.INVISIBLE
        }
    }
}
