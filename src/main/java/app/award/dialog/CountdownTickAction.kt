/*
 * Updates the tips dialog's countdown text on each tick with the seconds left, then clears it and
 * shows the close button on the final tick.
 */
package app.award.dialog

import android.view.View
import app.award.databinding.PhraseWrongTipsDialogBinding

class CountdownTickAction(
    private val fragment: PhraseWrongTipsDialog,
    private val durationSeconds: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val dialogBinding = fragment.binding as PhraseWrongTipsDialogBinding
        // With durationSeconds 5, tick 0 shows 4 and tick 4 shows 0, which the branch below then
        // blanks.
        dialogBinding.countdown.text = (durationSeconds - tick - 1L).toString()
        if (tick == durationSeconds - 1L) {
            val binding = fragment.binding as PhraseWrongTipsDialogBinding
            binding.countdown.text = ""
            val binding2 = fragment.binding as PhraseWrongTipsDialogBinding
            binding2.closeButton.visibility = View.VISIBLE
        }
    }
}
