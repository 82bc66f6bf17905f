/*
 * Builds the game-push page binding by hand. inflate always inflates detached, adds the view to
 * parent only when attach is true, and then wraps it through bind.
 */
package core.feature.push.game.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of nf_fragment_game_push: the game-push plaque page, an empty frame the plaque dialogs show over. */
class NfFragmentGamePushBinding(root: View) : ViewDataBinding(null, root, 0) {

    companion object {
        @JvmStatic
        fun bind(view: View): NfFragmentGamePushBinding = NfFragmentGamePushBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): NfFragmentGamePushBinding {
            // Passing false stops the inflater from attaching; if attach is true but parent is
            // null, the view stays unattached.
            val view = inflater.inflate(R.layout.nf_fragment_game_push, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
