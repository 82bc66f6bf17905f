/*
 * Shows the boost text and marks the ad as loaded when the helper check on the observed value
 * passes, which ends EldaTecViewModel's isAdLoaded polling.
 */
package app.eldatec.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.text.helper.TextBuildHelper

class BoostVisibilityObserver(private val viewModel: EldaTecFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        if (TextBuildHelper.checkFlagFromBytes(byteArrayOf(16, 100), 121, t)) {
            viewModel.eldaTecViewModel.isAdLoaded = true
            EldaTecFragment.bindingOf(viewModel).boostLayout.boostText.visibility = View.VISIBLE
        } else {
            val visibility: Int = EldaTecFragment.bindingOf(viewModel).boostLayout.boostText.visibility
            if (visibility == View.VISIBLE) {
                // Otherwise the whole boost layout is hidden only if its text was already showing;
                // INVISIBLE keeps its space.
                EldaTecFragment.bindingOf(viewModel).boostLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
