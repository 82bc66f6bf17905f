package app.award.dialog

/** The award dialog's count-down: at its last tick the close button shows. */
class CountdownConsumer(private val dialog: AwardDialogFragment, private val totalCount: Long) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (tick == totalCount - 1) {
            dialog.binding.closeView.visibility = android.view.View.VISIBLE
        }
    }
}
