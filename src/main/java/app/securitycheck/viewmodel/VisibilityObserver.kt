/*
 * Observes a value and shows or hides the fragment's included layout based on it.
 */
package app.securitycheck.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.text.helper.TextBuildHelper

class VisibilityObserver<T>(val holder: SecurityCheckFragment) :
    Observer<T> {
    override fun onChanged(isSuccess: T) {
        // The value is cast to Boolean?, so a non-null value of another type throws
        // ClassCastException.
        if (TextBuildHelper.checkFlagFromBytes(byteArrayOf(27, 111), 114, isSuccess as Boolean?)) {
            SecurityCheckFragment.bindingOf(holder).includeLayout.textView.visibility = View.VISIBLE
            SecurityCheckFragment.bindingOf(holder).includeLayout.root.visibility = View.VISIBLE
        } else if (SecurityCheckFragment.bindingOf(holder).includeLayout.textView.visibility == View.VISIBLE)
            SecurityCheckFragment.bindingOf(holder).includeLayout.root.visibility = View.INVISIBLE
    }
}
