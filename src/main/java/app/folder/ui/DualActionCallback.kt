/*
 * Adapts two lambdas to the confirm dialog's listener: delete() runs the first and confirm() runs
 * the second.
 */
package app.folder.ui

import app.cleanup.album.guide.RecycledConfirmDialog

class DualActionCallback(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit
) : RecycledConfirmDialog.ConfirmListener {
    override fun delete() {
        firstAction.invoke()
    }

    override fun confirm() {
        secondAction.invoke()
    }
}
