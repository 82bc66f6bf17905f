/*
 * A dialog fragment configured by setup with a manager and a tag, which is also its title.
 * showDialog stores the callback and shows the dialog. The callback receives the pressed button's
 * constant, and a cancel by back press or outside touch reports BUTTON_NEGATIVE.
 */
package app.props.console

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the console's PIN dialog fragment and hands its result (the button pressed) to a callback. */
class PinDialogFragmentBuilder : DialogFragment() {
    private var manager: FragmentManager? = null
    private var dialogTag: String = ""
    private var onResult: ((Int) -> Unit)? = null

    fun setup(manager: FragmentManager, tag: String): PinDialogFragmentBuilder {
        this.manager = manager
        this.dialogTag = tag
        return this
    }

    fun showDialog(onResult: (Int) -> Unit) {
        this.onResult = onResult
        // Without a prior setup the manager is null, so nothing is shown, though the callback is
        // still kept.
        manager?.let { show(it, dialogTag) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(dialogTag)
            .setPositiveButton(android.R.string.ok) { _, which -> onResult?.invoke(which) }
            .setNegativeButton(android.R.string.cancel) { _, which -> onResult?.invoke(which) }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onResult?.invoke(DialogInterface.BUTTON_NEGATIVE)
    }
}
