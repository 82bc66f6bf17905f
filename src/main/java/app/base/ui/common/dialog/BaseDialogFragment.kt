/*
 * Lets a subclass supply the content binding and the window's size and background; onCreateView
 * shows the binding's root, and onStart applies the size and background to the dialog's window.
 */
package app.base.ui.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Base of the dialogs that show a binding: the window takes the subclass's size and background. */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A null binding leaves the dialog without a content view.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun createBackground(): Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container)?.root

    override fun onStart() {
        super.onStart()
        // With no dialog or no window, neither the size nor the background is set.
        dialog?.window?.apply {
            setLayout(getDialogWidth(), getDialogHeight())
            // A null background keeps the window's current one.
            createBackground()?.let { setBackgroundDrawable(it) }
        }
    }

    /** Shows this dialog in [manager] under [tag]. */
    fun showIn(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
