/*
 * Shows a dialog chosen by award type and passes the given amount to a listener when that dialog
 * closes. showReward creates one AwardPresenter lazily, then shows an AwardDialogFragment for GOLD
 * or a PhraseWrongTipsDialog for ERROR, each with an onClosed callback. buildWeightedRewards works
 * separately: it fills a WeightedPicker with three weighted items and returns its pick.
 */
package app.phrase.data

import androidx.fragment.app.FragmentActivity
import app.award.base.BaseHelper
import app.award.base.BaseListener
import app.award.dialog.AwardDialogFragment
import app.award.dialog.AwardPresenter
import app.award.dialog.PhraseWrongTipsDialog
import app.cache.debug.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference
import oOOo0o.o00oOoo.o0OooOoo

/**
 * 奖励弹窗
 *
 * 注意：dialog 不处理奖励逻辑，只负责回调奖励值给外部
 */
class RewardDialog : BaseHelper() {

    interface RewardListener :
        BaseListener {
        fun onReward(amount: Float)
    }

    var listener: RewardListener? = null

    private var awardType: GameAwardType = GameAwardType.GOLD

    private var presenter: AwardPresenter? = null

    /**
     * 按权重挑选一个奖励区间
     */
    fun buildWeightedRewards(): WeightedPicker.Item<o0OooOoo> {
        val picker = WeightedPicker<o0OooOoo>()
        // The weights are 80, 20 and 25, for a total of 125.
        picker.add(WeightedPicker.Item(o0OooOoo(20, 50)), 80)

        picker.add(WeightedPicker.Item(o0OooOoo(30, 70)), 20)

        picker.add(WeightedPicker.Item(o0OooOoo(150, 200)), 25)

        return picker.pick()
    }

    /**
     * 显示奖励
     * @param result 奖励值，弹窗关闭后回调给外部
     * @param activity 用于显示弹窗的页面
     */
    fun showReward(result: Float, activity: FragmentActivity) {
        val act = WeakReference(activity).get() ?: return

        // The presenter is created once from the first activity passed in and reused by later
        // calls, even when they pass a different activity.
        if (presenter == null) {
            presenter = AwardPresenter(act)
        }

        // awardType starts as GOLD; any type other than GOLD or ERROR shows nothing and reports
        // nothing.
        when (awardType) {
            GameAwardType.GOLD -> {
                // A local copy is needed because presenter is a mutable property that cannot be
                // smart-cast.
                val aPresenter = presenter ?: return
                // The amount reaches the listener only from onClosed, so nothing is reported until
                // the dialog is dismissed.
                aPresenter.show(
                    AwardDialogFragment.newInstance(result),
                    act.supportFragmentManager,
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 45),
                    onClosed = {
                        // 回调奖励，交给外部实现
                        listener?.onReward(result)
                    }
                )
            }
            // This branch handles closing the same way as GOLD, so an ERROR dialog also reports
            // the amount.
            GameAwardType.ERROR -> {
                val aPresenter = presenter ?: return
                val dialog = PhraseWrongTipsDialog.newInstance()
                aPresenter.show(dialog, act.supportFragmentManager,
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 81),
                    onClosed = {
                        // 回调奖励，交给外部实现
                        listener?.onReward(result)
                    }
                )
            }
            else -> {
            }
        }

    }
}
