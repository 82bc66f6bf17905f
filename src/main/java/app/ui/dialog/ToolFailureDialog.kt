/*
 * Shows a cancelable AlertDialog built from an inflated failure layout, whose single button closes
 * it.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import app.LayoutRes
import app.ViewIds

object ToolFailureDialog {
/**
 * 打开工具失败弹窗
 */
fun showFailureDialog(context: Context) {
    val dialogLayout: View = View.inflate(context, LayoutRes.cleanupx_open_tools_failure, null)
    val btn = dialogLayout.findViewById<View>(ViewIds.button) as Button

    val builder: AlertDialog.Builder = AlertDialog.Builder(context)

    builder.setView(dialogLayout)
    builder.setCancelable(true)

    val dialog: AlertDialog = builder.create()
    dialog.show()

    // The listener captures the dialog created above, so the button cancels that same instance;
    // setCancelable(true) also lets back dismiss it.
    btn.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.cancel()
        }
    })
}
}
