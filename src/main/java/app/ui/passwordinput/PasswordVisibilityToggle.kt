/*
 * Switches the password field between masked and plain text, and swaps the visibility icon to
 * match.
 */
package app.ui.passwordinput

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.R

/**
 * 切换密码可见性
 */
internal class PasswordVisibilityToggle(
    private val fragment: WifiPasswordDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding.etPassword.apply {
            // Only the shared PasswordTransformationMethod instance counts as masked; any other
            // method, including none, sends the field to the masked branch.
            if (transformationMethod == PasswordTransformationMethod.getInstance()) {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                fragment.binding.ivPasswordVisibility.setImageResource(R.drawable.wifi_icon_input_visible)
            } else {
                transformationMethod = PasswordTransformationMethod.getInstance()
                fragment.binding.ivPasswordVisibility.setImageResource(R.drawable.wifi_icon_input_invisible)
            }
            // Puts the cursor after the last character once the display mode has changed.
            setSelection(text.length)
        }
    }
}
