/*
 * Countdown callback that shows the fragment's confirm button once the reported time reaches
 * totalCount minus one.
 */
package app.award.dialog

import android.view.View
import app.award.lottery.redpacket.databinding.AdRewardBinding

class CountdownEndLambda(val panel: LotteryRedPacketFragment, val totalCount: Long): (Long?) -> Unit {
    override fun invoke(time: Long?) {
        val timeLeftSeconds = time
        // Null times are ignored; with totalCount 5, only time 4 shows the button.
        if (null != timeLeftSeconds
            && timeLeftSeconds
            == totalCount - 1
        ) {
            (panel.binding as AdRewardBinding).confirmButton.visibility =
                View.VISIBLE
        }
    }

}
