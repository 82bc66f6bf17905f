/*
 * Handles red-packet button clicks in a LotteryView's item list. It shows a toast chosen by
 * position, marks that stage item unclaimable, redraws the row, and forwards the position to the
 * view's index listener.
 */
package lottery.mvvm.listener.view

import android.view.View
import app.storage5.Toaster
import com.app.feature.lottery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

class LotteryViewClickListener(
    private val view: LotteryView
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, viewTmp: View, position: Int) {
        //红包点击
        if (viewTmp.id == R.id.lottery_small_red_packet_btn) {
            // Only positions 0 to 2 show a toast; any other position skips it but is still marked
            // and forwarded.
            when (position) {
                0 -> Toaster.showMessageThree()
                1 -> Toaster.showMessageOne()
                2 -> Toaster.showMessageTwo()
            }
            //设置抽中的红包不可再点击领取奖励
            view.stageItemData[position].claimable = false
            adapter.notifyItemChanged(position)
            view.itemAdapterOnClickListener?.onIndexSelected(position)
        }
    }
}
