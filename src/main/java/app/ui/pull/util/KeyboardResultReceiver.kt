/*
 * Reacts to the input method's result by toggling the soft keyboard once through the
 * InputMethodManager when the result reports it hidden or left hidden.
 */
package app.ui.pull.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.module.base.AppHolder
import runtime.strings.StringDecoder

class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Other result codes, such as shown, are ignored.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            val imm =
                AppHolder.getContext().getSystemService(StringDecoder.decode(byteArrayOf(), 57)) as InputMethodManager
            imm.toggleSoftInput(0, 0)
        }
    }
}
