/*
 * Handles a tap on the preview button by reporting an event with a copy of the ad parameters plus
 * one entry, then passes the current item's cancelable flag to the fragment's callback.
 */
package app.scenes2

import android.view.View
import app.core.util.text.codec.StringDecoder
import app.cache.debug.EventDispatcher
import lib.codec.ByteStringDecoder

class ButtonClickListener(val fragment: ScenesPreFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val map = fragment.viewModel.getAdParams().toMutableMap()
        map[StringDecoder.decode(byteArrayOf(), 3)] = ByteStringDecoder.decode(byteArrayOf(), 230)
        // 逐字节异或解码
        val bytes = ByteArray(17)
        var i = 16
        // Runs from the end so that each byte is combined with its predecessor's unchanged value.
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (bytes[0].toInt() xor 104).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), map)

        fragment.resultCallback?.accept(fragment, fragment.viewModel.config.currentItem().cancelable)
        // Setting it to null keeps the delayed coroutine in onFirstVisible from calling it again.
        fragment.resultCallback = null
    }
}
