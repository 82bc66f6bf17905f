/*
 * On click, copies the ad parameters, adds one entry, builds an event name from a byte buffer,
 * dispatches it, then runs and clears the pending callback.
 */
package app.install.preinstall.fragment

import android.view.View
import app.common.text.codec.strings.StringDecoder
import app.cache.debug.EventDispatcher
import oO0Oo0Oo.OooOO0o.o0oo0oo

internal class InstallClickListener(val fragment: ScenesPreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The copy is mutable, so adding the entry leaves the view model's own map as it was.
        val params = fragment.viewModel.getAdParams().toMutableMap()
        params[o0oo0oo.oOo0o0O0(byteArrayOf(), 144)] = StringDecoder.decode(byteArrayOf(), 227)
        // unmask the bytes in place, each one against its predecessor
        val bytes = ByteArray(17)
        // Going from 16 down to 1 combines each byte with its predecessor before that predecessor
        // changes; index 0 then takes a constant.
        var index = 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (bytes[0].toInt() xor 104).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), params)
        fragment.pendingCallback?.accept(fragment, true)
        // Clearing it means this callback runs for at most one click.
        fragment.pendingCallback = null
    }
}
