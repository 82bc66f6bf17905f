/*
 * Looks up the scene popup layout's five views once, when the binding is built, and exposes them
 * as fields. inflate creates the layout and then binds it.
 */
package sdk.popup.core.scenes.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of nf_fragment_scenes: the scene popup's step page container, ad container, loading and buttons. */
class NfFragmentScenesBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws IllegalArgumentException when the id is not in the root's tree, so a
     * layout missing any of these views fails at bind time.
     */
    val fragmentContainer: FrameLayout = ViewCompat.requireViewById(root, R.id.fragment_container)
    val container: FrameLayout = ViewCompat.requireViewById(root, R.id.container)
    val loading: ProgressBar = ViewCompat.requireViewById(root, R.id.loading)
    val btnCancel: Button = ViewCompat.requireViewById(root, R.id.btn_cancel)
    val btnConfirm: Button = ViewCompat.requireViewById(root, R.id.btn_confirm)

    companion object {
        @JvmStatic
        fun bind(view: View): NfFragmentScenesBinding = NfFragmentScenesBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): NfFragmentScenesBinding {
            // Inflating with attachToRoot false still applies the parent's layout params; the view
            // is added only when attach is true and parent is not null.
            val view = inflater.inflate(R.layout.nf_fragment_scenes, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
