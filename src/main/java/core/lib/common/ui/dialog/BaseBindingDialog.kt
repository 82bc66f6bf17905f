package core.lib.common.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.base.ui.dialog.BaseDialogFragment

/** Base of the cash dialogs: keeps the binding its subclass makes; the window takes its background. */
abstract class BaseBindingDialog : BaseDialogFragment() {
    private var viewBinding: ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    fun getBinding(): ViewDataBinding? = viewBinding

    open fun getBackgroundDrawable(): Drawable? = null

    override fun getDialogBackground(): Drawable? = getBackgroundDrawable()
}
