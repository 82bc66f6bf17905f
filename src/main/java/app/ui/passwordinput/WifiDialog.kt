/*
 * Builds a dialog with a title, a message and two buttons. Their text and listeners are stored
 * through chained setters, which must be called before the view is created. createBinding copies
 * these fields into the inflated binding once, so setter calls made afterwards do not change a
 * view already shown. The cancel button goes through ClickDismissListener and the confirm button
 * through DialogDismissListener.
 */
package app.ui.passwordinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.WifiDialogCommonBinding
import base.core.util.AppComponentHolder
import base.core.util.ScreenUtils
import app.common.base.ui.dialog.BaseDialogFragment

class WifiDialog : BaseDialogFragment() {

    companion object {
        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 2)
        }
    }

    lateinit var binding: WifiDialogCommonBinding

    /**
     * These plain fields are read only in createBinding; message has no setter in this class.
     */
    var cancelText = ""
    var confirmText = ""
    var message = ""
    var title = ""

    var cancelListener: View.OnClickListener? = null
    var confirmListener: View.OnClickListener? = null

    // Screen width minus a 32dp margin
    override fun getDialogWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        val resources = AppComponentHolder.baseAppComponent.application().resources
        // Example: at density 2.0, 32 * 2.0 + 0.5 = 64.5, which truncates to 64 pixels taken off
        // the screen width.
        return screenWidth - (oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.ooO0o0oO(
            byteArrayOf(), 28, resources
        ).density * 32.0f + 0.5f).toInt()
    }

    fun setTitle(title: String): WifiDialog {
        this.title = title
        return this
    }

    fun setConfirmButton(text: String, listener: View.OnClickListener): WifiDialog {
        confirmText = text
        confirmListener = listener
        return this
    }

    // Uses the fixed default cancel text
    fun setCancelButton(listener: View.OnClickListener): WifiDialog {
        cancelText = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 140)
        cancelListener = listener
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        binding = WifiDialogCommonBinding.inflate(inflater, container, false)
        binding.titleView.text = title
        binding.messageView.text = message
        with(binding.buttons.cancelButton) {
            // On click, runs cancelListener if one is set, then dismisses the dialog.
            setOnClickListener(ClickDismissListener(this@WifiDialog))
            text = cancelText
        }
        with(binding.buttons.confirmButton){
            setOnClickListener(DialogDismissListener(this@WifiDialog))
            text = confirmText
        }
        binding.buttons.buttonBar.run {
            // The button bar is shown only when both listeners are set; with just one or neither,
            // it is hidden.
            visibility =
                if(cancelListener != null && confirmListener != null) View.VISIBLE
                else View.GONE
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
