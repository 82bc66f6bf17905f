package app.junk.viewmodel

import android.view.View
import app.text.helper.TextBuildHelper
import oO0Oo0Oo.o0Ooo000.oo000o0o

class VisibilityObserver<T>(val owner: JunkFragment) : oo000o0o<T> {

    override fun onChanged(value: T) {
        val input = value as Boolean
        if (TextBuildHelper.checkFlagFromBytes(byteArrayOf(), 56, input)) {
            owner.binding.content.messageView.visibility = View.VISIBLE
        } else if (owner.binding.content.messageView.visibility == View.VISIBLE) {
            owner.binding.content.root.visibility = View.INVISIBLE
        }
    }
}
