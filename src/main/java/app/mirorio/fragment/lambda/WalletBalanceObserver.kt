/*
 * Casts each observed value to AnimationState. For sticky states only, it writes the state's label
 * as a float wallet balance into the fragment's header toolbar.
 */
package app.mirorio.fragment.lambda

import androidx.lifecycle.Observer
import animation.animators.AnimationState
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class WalletBalanceObserver<T>(private val owner: MirorioFragment) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        // The cast throws for null or for any value that is not an AnimationState.
        val state = p0 as AnimationState
        if (state.isSticky()) {
            val toolbar: CommonHeaderToolbar = owner.binding.toolbar
            // a missing or unparsable balance is shown as zero
            toolbar.setWalletBalance(state.label?.toFloatOrNull() ?: 0.0f)
        }
    }
}
