/*
 * Shows each stage prize in a row with its spins made over its target and an icon enabled once the
 * prize is challenged, working on a copy of the given list.
 */
package com.mc.cpyr.module_lottery.mvvm.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

/** The stage red packets under the wheel: spins made of each one's target. */
class PrizeAdapter(prizes: List<LotteryInfo.Prize>) :
    BaseQuickAdapter<LotteryInfo.Prize, BaseViewHolder>(R.layout.game_lottery_item_prize, prizes.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.Prize) {
        // Caps the shown count at the target, so a count of 7 with a target of 5 reads 5/5.
        holder.setText(R.id.prize_progress, "${item.count.coerceAtMost(item.target)}/${item.target}")
            .setEnabled(R.id.prize_icon, item.challenged)
    }
}
