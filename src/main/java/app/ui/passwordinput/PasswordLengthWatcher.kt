/*
 * Keeps the fragment's confirm button enabled only while the entered text has at least eight
 * characters.
 */
package app.ui.passwordinput

import android.text.Editable
import android.text.TextWatcher

class PasswordLengthWatcher(val fragment: WifiPasswordDialogFragment)
    : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as length 0, so seven characters leave the button disabled and eight
        // enable it.
        fragment.binding.btnConfirm.isEnabled = (s?.length ?: 0) >= 8
    }
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
