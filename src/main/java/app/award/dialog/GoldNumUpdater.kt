package app.award.dialog

import app.award.lottery.redpacket.databinding.AwardDialogBinding

class GoldNumUpdater(val presenter: RedPacketGoldPresenter):  Runnable {
    override fun run() {
        val value: Float = presenter.goldAmount
        (presenter.binding as AwardDialogBinding).goldNumView.setGoldNum(value)
    }
}
