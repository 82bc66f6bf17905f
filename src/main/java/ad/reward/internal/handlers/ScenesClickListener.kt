/*
 * On a click, builds an event name from bytes, sends it with the view model's tracking parameters
 * through EventDispatcher, then closes the hosting activity.
 */
package ad.reward.internal.handlers

import android.view.View
import app.cache.debug.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class ScenesClickListener(
    val fragment: PopupScenesFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val eventBytes = ByteArray(1)
        // A one-byte array gives an empty range, so this loop never runs here.
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (87 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        EventDispatcher.dispatchEvent(eventName, fragment.viewModel.trackParams())
        fragment.viewModel.closeActivity(fragment.requireActivity())
    }
}
