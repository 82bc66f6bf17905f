/*
 * Per-tick countdown callback that writes the remaining count to the dialog's countdown text and,
 * on the final tick, turns it into an enabled close icon.
 */
package app.award.dialog

import app.award.lottery.redpacket.DrawableResIds
import app.award.lottery.redpacket.databinding.GiftBigDialogBinding

class CountdownTickLambda(val dialog: GiftBigDialog, val totalCount: Long) : (Long) -> Unit {
    override fun invoke(time: Long) {
        val timeLeftSeconds = time
        (dialog.binding as GiftBigDialogBinding).countdownText.run {
            // With totalCount 5, time 1 shows 3, while time 4 shows 0 and is then cleared below.
            text = (totalCount - timeLeftSeconds - 1).toString()

            if (timeLeftSeconds == (totalCount - 1)) {
                isEnabled = true
                text = ""
                setBackgroundResource(DrawableResIds.libcommon_lottery_red_packet_close_icon)
            }
        }
    }
}
