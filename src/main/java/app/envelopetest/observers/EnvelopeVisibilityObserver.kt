/*
 * Handles Boolean updates for an EnvelopeTestFragment. True sets the view model's request flag and
 * shows the tip text, and false hides the tip.
 */
package app.envelopetest.observers

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import oO0Oo0Oo.o0Ooo000.oo000o0o

class EnvelopeVisibilityObserver(private val fragment: EnvelopeTestFragment) : oo000o0o<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.envelopeViewModel.request = true
            EnvelopeTestFragment.bindingOf(fragment).tvTip.visibility = View.VISIBLE
        } else {
            // Only a visible tip is changed, so a tip that is already GONE stays GONE rather than
            // becoming INVISIBLE.
            if (EnvelopeTestFragment.bindingOf(fragment).tvTip.visibility == View.VISIBLE) {
                // INVISIBLE keeps the tip's layout space, unlike GONE.
                EnvelopeTestFragment.bindingOf(fragment).tvTip.visibility = View.INVISIBLE
            }
        }
    }
}
