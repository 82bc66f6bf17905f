/*
 * Passes true to one of two optional Boolean consumers for each dialog event: onCancel calls
 * dismissCallback, onDismiss calls cancelCallback, and a null consumer is skipped.
 */
package app.clean.dialog

import app.download.model.Consumer
import app.widget.dialog.base.listener.DialogCallback

class DismissCallbackPair(
    val dismissCallback: Consumer<Boolean>?,
    val cancelCallback: Consumer<Boolean>?
) :
    DialogCallback {

    override fun onCancel() {
        dismissCallback?.accept(true)
    }

    override fun onDismiss() {
        cancelCallback?.accept(true)
    }
}
