package app.widget.dialog.base.listener

/** Told when a dialog is cancelled or dismissed. */
interface DialogCallback {
    fun onCancel()

    fun onDismiss()
}
