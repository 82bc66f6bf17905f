/*
 * Shows or hides the included tip layout of the fragment's binding each time a Boolean change
 * arrives.
 */
package app.scenes.cooldown

import android.view.View
import app.text.helper.TextBuildHelper
import oO0Oo0Oo.o0Ooo000.oo000o0o

class VisibilityObserver<T>(private val holder: CoolDownFragment) : oo000o0o<Boolean> {
    override fun onChanged(visible: Boolean) {
        if(TextBuildHelper.checkFlagFromBytes(byteArrayOf(158.toByte(), 234.toByte()), 247, visible)) {
            holder.binding.includedLayout.tipText.visibility = View.VISIBLE
            holder.binding.includedLayout.root.visibility = View.VISIBLE
        } else {
            // Otherwise the root becomes INVISIBLE, so it still takes up layout space, but only
            // while tipText is VISIBLE. tipText itself is left unchanged.
            if(holder.binding.includedLayout.tipText.visibility == View.VISIBLE) 
                holder.binding.includedLayout.root.visibility = View.INVISIBLE
        }
    }
}
