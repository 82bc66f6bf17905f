/*
 * Reads goldAmount when run, not when constructed, and pushes that value into the binding's gold
 * view.
 */
package app.award.dialog

import app.modules.shared.libcommon.databinding.AwardDialogBinding

class GoldNumUpdater(val presenter: AwardDialogFragment):  Runnable {
    override fun run() {
        val value: Float = presenter.goldAmount
        (presenter.binding as AwardDialogBinding).goldView.setGoldNum(value)
    }
}
