/*
 * When the view model reports a true readiness outcome, rebuilds the task screen's text from three
 * parts appended in order to TextBuildHelper's builder: a piece built from 24 bytes, a
 * StringCipher segment and a piece built from 30 bytes.
 */
package ad.reward.internal.handlers.scenes.task

import androidx.lifecycle.Observer
import androidx.strings.StringCipher
import app.download.model.Outcome
import app.page.databinding.ScenesTaskBinding
import app.text.helper.TextBuildHelper

class TextObserver(
    val fragment: ScenesTaskFragment
) : Observer<Outcome<Boolean>> {
    override fun onChanged(t: Outcome<Boolean>) {
        // A false or null value leaves the current text unchanged.
        if (t!!.value == true) {
            val binding = (fragment.binding as ScenesTaskBinding)
            val textView = binding.textView
            val builder = TextBuildHelper.textBuilder(byteArrayOf(), 106, textView)
            // Each byte is XOR-chained with the previous one, the first with a fixed key
            val partBytes = ByteArray(24)
            for (i in 23 downTo 1) {
                partBytes[i] = (partBytes[i].toInt() xor partBytes[i - 1].toInt()).toByte()
            }
            partBytes[0] = (144 xor partBytes[0].toInt()).toByte()
            val builder1 = builder.append(String(partBytes, Charsets.UTF_8))
                .append(StringCipher.decode(byteArrayOf(), 34))
            val tailBytes = ByteArray(30)
            // Walks downward so each byte is combined with its predecessor's unchanged value; the
            // first byte is handled separately below.
            for (i in 29 downTo 1) {
                tailBytes[i] = (tailBytes[i].toInt() xor tailBytes[i - 1].toInt()).toByte()
            }
            tailBytes[0] = (63 xor tailBytes[0].toInt()).toByte()
            textView.text = builder1.append(String(tailBytes, Charsets.UTF_8)).toString()
        }
    }
}
