/*
 * On click, calls the dialog's confirm listener when present, then always dismisses the dialog.
 */
package app.cleanup.album.guide

import android.view.View

class CallbackClickListener(
    val dialog: RecycledConfirmDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.let { it.confirm() }
        dialog.dismiss()
    }
}
