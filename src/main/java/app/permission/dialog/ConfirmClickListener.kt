/*
 * Handles the dialog's confirm button by opening the package screen through LocationHelper, then
 * storing a decoded value under the fragment's key and dismissing the dialog.
 */
package app.permission.dialog

import android.view.View
import app.core.text.codec.bytes.StringDecoder
import app.device.LocationHelper
import app.storage.PreferenceWriter

class ConfirmClickListener(val fragment: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LocationHelper.openPackageScreen()
        // A null key throws here, after the package screen has already been opened.
        PreferenceWriter.instance.savePair(fragment.key!!,
            StringDecoder.decode(byteArrayOf(), 107)
        )
        fragment.dismiss()
    }
}
