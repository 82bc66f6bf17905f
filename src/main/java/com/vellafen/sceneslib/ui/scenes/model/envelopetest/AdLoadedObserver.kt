package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.view.View
import androidx.lifecycle.Observer

/** Shows the page's tip once the scene's ad has loaded. */
class AdLoadedObserver(private val fragment: EnvelopeTestFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) EnvelopeTestFragment.bindingOf(fragment).tvTip.visibility = View.VISIBLE
    }
}
