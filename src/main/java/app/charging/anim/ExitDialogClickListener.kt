/*
 * Responds to a dialog button click by recording a screen event, reporting an event for the
 * fragment, then closing the fragment's activity.
 */
package app.charging.anim

import android.content.DialogInterface
import app.common.base.ui.component.activity.BaseActivity
import app.support.ad.view.util.ext.AdViewUtils
import app.launch.tasks.LockScreenHub
import util.text.StringDecoder

class ExitDialogClickListener(@JvmField val fragment: ChargeAnimFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        LockScreenHub.recordScreenEvent(false)
        // The report's label is decoded at call time from the byte array with key 206.
        AdViewUtils.report(fragment, StringDecoder.decode(
            byteArrayOf(40, -66, 14, -25, 112, -53, 46, -92, 12, -22, 106, -21, 14, -71, 11, -18, 107, -40, 49, -90, 11),
            206
        ))
        // Close the hosting activity without a transition animation
        val baseActivityObj = fragment.activity as? BaseActivity
        // A detached fragment or a non-BaseActivity host skips the close, though the event and
        // report still go out.
        baseActivityObj?.let {
            it.finish()
            // This comes after finish() so that it applies to the exit.
            it.overridePendingTransition(0, 0)
        }
    }
}
