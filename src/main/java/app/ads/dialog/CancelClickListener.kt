/*
 * Logs every click. Only when the dialog's args flag a cancel request does it store result code -2
 * and then dismiss the dialog, allowing state loss.
 */
package app.ads.dialog

import android.view.View
import app.diagnostics.MessageLogger
import app.text.codec.StringDecoder
import support.strings.StringCipher

/**
 * Handles clicks on the dialog's cancel button.
 */
class CancelClickListener(private val dialog: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        MessageLogger.log(StringCipher.decrypt(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 97))
        if (dialog.args.cancelRequested) {
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
