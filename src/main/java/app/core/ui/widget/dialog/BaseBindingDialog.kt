/*
 * Subclasses supply their binding through onCreateBinding, which createBinding forwards to, and
 * may name a theme that onCreate applies.
 */
package app.core.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.common.dialog.BaseDialogFragment

/** A binding dialog (see [BaseDialogFragment]) in the theme its subclass names in [getDialogTheme] (0: the default). */
abstract class BaseBindingDialog : BaseDialogFragment() {

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogTheme(): Int = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 leaves the style the base sets. Any other theme is applied with
        // STYLE_NO_TITLE after super.onCreate, before the dialog is built.
        if (getDialogTheme() != 0) setStyle(STYLE_NO_TITLE, getDialogTheme())
    }
}
