/*
 * Callback pair notified when a lottery type is selected or reset.
 */
package lottery.mvvm.listener

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeSelected(type: LotteryType)
    fun onTypeReset(type: LotteryType)
}
