/*
 * Handles an Int result. A value of -1 opens a RedPacketSuccessFragment for the given threshold
 * through AwardPresenter, with a MirorioStopLambda as its callback. Any other value may trigger
 * the scratch button and then runs fadeAndPlaySound.
 */
package app.mirorio.fragment.lambda

import app.award.dialog.AwardPresenter
import app.award.dialog.RedPacketSuccessFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioDialogLambda(val fragment: MirorioFragment, val threshold: Float) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == -1) {
            val helper = AwardPresenter(this.fragment.requireActivity())
            val fragment = RedPacketSuccessFragment.newInstance(threshold)
            helper.show(
                fragment,
                this.fragment.getParentFragmentManager(),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 86),
                MirorioStopLambda(this)
            )
        } else {
            // scratchButton is clicked only when the fragment's checked flag is set, but
            // fadeAndPlaySound runs either way.
            if (this.fragment.checked) {
                fragment.binding.content.scratchButton.performClick()
            }
            fragment.fadeAndPlaySound()
        }
    }
}
