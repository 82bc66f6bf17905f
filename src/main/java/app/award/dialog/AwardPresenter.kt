package app.award.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.base.ui.core.dialog.BaseDialogFragment

/** Shows the reward dialogs of a page and calls back with each one's result code once it has closed. */
class AwardPresenter(private val activity: FragmentActivity) {

    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String, onClosed: (Int) -> Unit) {
        manager.setFragmentResultListener(tag, activity) { _, result ->
            onClosed(result.getInt(BaseDialogFragment.RESULT))
        }
        dialog.show(manager, tag)
    }
}
