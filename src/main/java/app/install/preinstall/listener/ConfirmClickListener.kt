/*
 * Handles a confirm tap on a ScenesPreFragment. It copies the view model's ad parameters, adds one
 * entry and reports an event named by a decoded byte buffer. It then passes true to the fragment's
 * callback once and clears it.
 */
package app.install.preinstall.listener

import android.view.View

import app.cache.debug.EventDispatcher
import app.install.preinstall.fragment.ScenesPreFragment
import app.util.strings.ByteStringDecoder
import app.util.text.StringDecoder

class ConfirmClickListener(val owner:ScenesPreFragment):View.OnClickListener {

    override fun onClick(v:View?) {
        val param = owner.viewModel.getAdParams()
        // toMutableMap makes a new map, so the added entry stays out of the view model's own
        // parameters.
        val params = param.toMutableMap()
        params[ByteStringDecoder.decode(byteArrayOf(), 37)] = StringDecoder.decode(byteArrayOf(), 93)
        // The bytes are decoded in place before the string is built.
        val bytes = ByteArray(17)
        var index = 16
        // The loop walks from index 16 down to 1, XORing each byte with its still-unchanged
        // predecessor, so the downward order matters.
        while (index >= 1) {
            val current = bytes[index]
            val prev = index - 1
            bytes[index] = (current.toInt() xor bytes[prev].toInt()).toByte()
            index = prev
        }
        bytes[0] = (bytes[0].toInt() xor 104).toByte()
        EventDispatcher.reportEvent(String(bytes, Charsets.UTF_8), params)
        owner.callback?.accept(owner, true)
        // Clearing the callback after the call means a later tap reaches a null callback and the
        // safe call skips it.
        owner.callback = null
    }

}
