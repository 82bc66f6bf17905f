/*
 * Runs a countdown on a close view. Each tick shows the view's countDownTime and then decrements
 * it. On finish, it hides the time text, shows the close icon and re-enables the view.
 */
package app.ui.countdown

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import app.util.strings.codec.bytes.ByteStringDecoder

class CloseCountDown(private val view: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        CountDownCloseView.logOf(view).debug(ByteStringDecoder.decode(byteArrayOf(), 200))
        view.closeTimeText.visibility = View.GONE
        view.closeIcon.visibility = View.VISIBLE
        cancel()
        view.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.logOf(view).debug(ByteStringDecoder.decode(byteArrayOf(), 242) + millisUntilFinished)
        // The count is shown before it is decremented, so the first tick displays the starting
        // value.
        view.closeTimeText.setText(view.countDownTime.toString())
        view.countDownTime--
    }
}
