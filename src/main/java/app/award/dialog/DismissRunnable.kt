/*
 * Runnable that does the same for an AwardDialogFragment: it sets result code -2, then dismisses
 * with state loss allowed.
 */
package app.award.dialog

class DismissRunnable(private val dialog: AwardDialogFragment): Runnable {
    override fun run() {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
