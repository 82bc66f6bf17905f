/*
 * Closes the recycled confirm dialog on click without deleting anything.
 */
package app.cleanup.album.guide

import android.view.View

class DismissClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
