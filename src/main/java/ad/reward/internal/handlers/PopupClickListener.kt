/*
 * Handles a click on the popup scenes screen: it sends a tracking event with the view model's
 * track params, then asks the view model to close the hosting activity.
 */
package ad.reward.internal.handlers

import android.view.View
import app.cache.debug.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupClickListener(
    private val fragment: PopupScenesFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val eventId = ByteArray(1).let { arr ->
            for (i in arr.size - 1 downTo 1) arr[i] = (arr[i].toInt() xor arr[i - 1].toInt()).toByte()
            arr[0] = (192 xor arr[0].toInt()).toByte()
            String(arr, Charsets.UTF_8)
        }
        val category = PopupScenesFragment.logTag
        EventDispatcher.dispatchEvent(eventId, fragment.viewModel.trackParams())
        // Closing comes after the event so the event is sent while the fragment is still attached;
        // requireActivity throws if the fragment is already detached.
        fragment.viewModel.closeActivity(fragment.requireActivity())
    }
}
