package core.lib.common.ui.dialog

import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding

/** Base of the cash dialogs: lib_common's binding dialog, whose window takes the background its subclass gives. */
abstract class BaseBindingDialog : com.mc.cpyr.lib_common.base.BaseBindingDialog() {

    fun getBinding(): ViewDataBinding? = viewBinding

    open fun getBackgroundDrawable(): Drawable? = null

    override fun getDialogBackground(): Drawable? = getBackgroundDrawable()
}
