package app.envelopetest.observers

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import oO0Oo0Oo.o0Ooo000.oo000o0o

class EnvelopeVisibilityObserver(private val fragment: EnvelopeTestFragment) : oo000o0o<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.envelopeViewModel.itemClickListener = true
            fragment.binding.layout.statusText.visibility = View.VISIBLE
        } else {
            if (fragment.binding.layout.statusText.visibility == View.VISIBLE) {
                fragment.binding.layout.root.visibility = View.INVISIBLE
            }
        }
    }
}
