/*
 * Handles the dialog's cancel button by storing a decoded value under the fragment's key through
 * PreferenceWriter, then dismissing the dialog.
 */
package app.permission.dialog

import android.view.View
import app.core.text.codec.bytes.StringDecoder
import app.storage.PreferenceWriter

class CancelClickListener(val fragment: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The key is forced non-null, so a null key throws before the dialog is dismissed.
        PreferenceWriter.instance.savePair(fragment.key!!,
            StringDecoder.decode(byteArrayOf(), 106)
        )
        fragment.dismiss()
    }
}
