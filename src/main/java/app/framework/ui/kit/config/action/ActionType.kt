package app.framework.ui.kit.config.action

import net.pqzandroidjqh.vtctsfun.cum.R

/** Resources of the text-size dialog. */
object ActionType {
    /** The dialog's title (its text is hidden like the app's other texts). */
    fun titleRes(): Int = R.string.dialog_choose_text_scale_title
}
