/*
 * Fills its layout from a DialogBean set before showing, as newInstance does; each button runs its
 * callback and then dismisses. Without a bean the dialog dismisses itself at once and returns the
 * unfilled layout.
 */
package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.module.R

/** A confirm dialog: title, message, a confirm and a cancel button, each running its callback and closing. */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: CharSequence,
        val message: CharSequence,
        val confirmText: CharSequence,
        val cancelText: CharSequence,
        val confirmCallback: () -> Unit,
        val cancelCallback: () -> Unit
    )

    var bean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cleanup_dialog_normal, container, false)
        // Read once into a local, so both click handlers use this bean even if the field changes
        // later.
        val data = bean
        if (data == null) {
            // dismissAllowingStateLoss dismisses even when the fragment's state has already been
            // saved, without throwing.
            dismissAllowingStateLoss()
            return view
        }
        view.findViewById<TextView>(R.id.dialog_title).text = data.title
        view.findViewById<TextView>(R.id.dialog_message).text = data.message
        view.findViewById<TextView>(R.id.dialog_confirm).apply {
            text = data.confirmText
            setOnClickListener {
                // The callback runs before the dismiss, while the dialog is still attached.
                data.confirmCallback()
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.dialog_cancel).apply {
            text = data.cancelText
            setOnClickListener {
                data.cancelCallback()
                dismissAllowingStateLoss()
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().also { it.bean = bean }
    }
}
