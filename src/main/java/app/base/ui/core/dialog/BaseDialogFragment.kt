package app.base.ui.core.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base of the reward dialogs: the binding a subclass makes is the content, the window takes the subclass's
 * size and background, and the result code set before closing goes to the fragment result under the
 * dialog's tag ([RESULT]).
 */
abstract class BaseDialogFragment : DialogFragment() {
    private var resultCode = 0

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun windowBackground(): Drawable? = null

    fun getResultCode(): Int = resultCode

    fun setResultCode(code: Int) {
        resultCode = code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(dialogWidth(), dialogHeight())
            windowBackground()?.let { setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) {
            parentFragmentManager.setFragmentResult(tag ?: "", bundleOf(RESULT to resultCode))
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
