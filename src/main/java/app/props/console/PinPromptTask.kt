/*
 * A Runnable that does nothing until it has been run eight times. After that, each run checks a
 * boolean stored in MMKV under prefKey. While that flag is false, it creates, or re-shows if
 * dismissed, one password-style AlertDialog whose confirm button goes to ConfirmClickListener.
 * Once the flag is true, each run opens the PIN dialog fragment instead.
 */
package app.props.console

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.StringDecoder
import codec.ByteStringDecoder
import com.tencent.mmkv.MMKV

class PinPromptTask(private val activity: FragmentActivity) : Runnable {
    /**
     * Both are internal, so ConfirmClickListener and other classes in the module can reach them.
     */
    internal val store = MMKV.defaultMMKV()
    internal val prefKey = ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 251)
    private val threshold = 8
    private var tickCount = 0
    private var dialog: AlertDialog? = null

    override fun run() {
        // tickCount keeps rising past threshold. Calls 1 to 7 return here, and the 8th call and
        // every later one go on.
        tickCount++
        if (tickCount < threshold) return
        if (activity.isDestroyed) return

        // MMKV decodeBool returns false for a missing key, so an unset flag shows the prompt.
        val pinVerified = store.decodeBool(prefKey)
        if (!pinVerified) {
            // Reading dialog into a local lets one dialog be reused across runs rather than
            // stacking new ones.
            val current = dialog
            if (current == null) {
                val input = EditText(activity)
                input.hint = ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 107)
                input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Limits the typed entry to at most 20 characters.
                input.filters = arrayOf(InputFilter.LengthFilter(20))

                dialog = AlertDialog.Builder(
                    activity,
                    android.R.style.Theme_Material_Light_Dialog
                )
                    .setTitle(StringDecoder.decode(byteArrayOf(), 242))
                    .setView(input)
                    .setPositiveButton(
                        ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 17),
                        ConfirmClickListener(this, input)
                    )
                    .show()
            } else if (!current.isShowing) {
                dialog?.show()
            }
        } else {
            // This runs on every tick while the flag stays true, opening the fragment each time.
            showPinFragment()
        }
    }

    fun showPinFragment() {
        PinDialogFragmentBuilder()
            .setup(
                activity.supportFragmentManager,
                ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 159)
            )
            .showDialog(onResult = Callback2)
    }

    private object Callback2 : (Int) -> Unit {
        override fun invoke(value: Int) {
            // intentionally empty
        }
    }
}
