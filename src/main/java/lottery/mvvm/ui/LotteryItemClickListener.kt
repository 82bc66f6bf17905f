/*
 * Handles red-packet clicks in a LotteryFragment. It shows a toast by position, marks that prize
 * unclaimable, requests a spin for its level with the current step count, and commits the view
 * model state.
 */
package lottery.mvvm.ui

import android.view.View
import com.app.feature.common.repository.step.StepManager
import app.storage5.Toaster
import com.app.feature.lottery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryItemClickListener(
    private val fragment: LotteryFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //红包点击
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Positions other than 0 to 2 show no toast but still run the steps below.
            when (position) {
                0 -> Toaster.instance.showMessageThree()
                1 -> Toaster.instance.showMessageOne()
                2 -> Toaster.instance.showMessageTwo()
            }
            fragment.prizes[position].claimable = false
            adapter.notifyItemChanged(position)

            fragment.requestSpin(
                fragment.prizes[position].level,
                StepManager.getInstance().computeStep()
            )
            // The safe calls make this a no-op when there is no current award or its items are
            // null.
            fragment.viewModel.awardData.currentAward()?.items?.get(position)?.claimable = false
            fragment.viewModel.commitState()
        }
    }
}
