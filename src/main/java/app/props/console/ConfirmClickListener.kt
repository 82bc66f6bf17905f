/*
 * Checks a typed passphrase when the dialog is confirmed. It reads and clears the field, then
 * builds the expected text from a decoded prefix, the current time formatted with a decoded
 * pattern, and a decoded suffix. Only an exact match stores true under the task's preference key
 * and then shows the PIN fragment.
 */
package app.props.console

import android.content.DialogInterface
import android.widget.EditText
import support.strings.StringDecoder
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ConfirmClickListener(
    private val task: PinPromptTask,
    private val editText: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val text = editText.text.toString()
        // The text is read before the dialog closes and the field is cleared, so after a failed
        // entry the field is empty and nothing else changes.
        dialog.dismiss()
        editText.setText("")
        // The time is formatted in the default locale when the button is pressed, so the typed
        // text must match the clock at that moment.
        val now = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 63), Locale.getDefault()).format(Date())
        val builder = StringBuilder()
        // Prefix bytes are chained with xor and decoded in place
        val prefixBytes = ByteArray(9)
        // Runs from the last byte down to index 1, so each byte is combined with its predecessor
        // before that predecessor changes; index 0 gets its own constant after the loop.
        var index = 8
        while (index >= 1) {
            val previous = index - 1
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[previous].toInt()).toByte()
            index = previous
        }
        prefixBytes[0] = (248 xor prefixBytes[0].toInt()).toByte()
        val charset: Charset = Charsets.UTF_8
        builder.append(String(prefixBytes, charset)).append(now)
        val suffixBytes = byteArrayOf(-105)
        suffixBytes[0] = (161 xor suffixBytes[0].toInt()).toByte()
        if (text == builder.append(String(suffixBytes, charset)).toString()) {
            task.store.encode(task.prefKey, true)
            task.showPinFragment()
        }
    }
}
