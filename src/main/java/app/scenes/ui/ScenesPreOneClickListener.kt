/*
 * Handles a tap on the first choice of a ScenesFragment. It reports the tap once to the fragment's
 * callback with code 1, calls the config's taskGroup, then dispatches an event carrying the view
 * model's ad params plus one extra entry.
 */
package app.scenes.ui

import android.view.View
import app.cache.debug.EventDispatcher
import app.guard.strings.runtime.StringDecoder

class ScenesPreOneClickListener(val fragment: ScenesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.callback?.accept(fragment, true, 1)
        // Cleared so that repeated taps report only once.
        fragment.callback = null
        fragment.viewModel.config.taskGroup()
        // Works on a copy, so the added entry leaves the view model's map unchanged.
        val params = fragment.viewModel.getAdParams().toMutableMap().apply {
            this[StringDecoder.decode(byteArrayOf(), 176)] = StringDecoder.decode(byteArrayOf(), 171)
        }
        // the event name is stored XOR-chained: undo the chain, then unmask the first byte
        val nameBytes = ByteArray(17)
        var index = 16
        // Runs from the end down, so each byte is combined with its neighbour's still-unchanged
        // value; running upward would use already-changed bytes.
        while (index >= 1) {
            val previous = index - 1
            nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[previous].toInt()).toByte()
            index = previous
        }
        nameBytes[0] = (104 xor nameBytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(nameBytes, Charsets.UTF_8), params)
    }
}
