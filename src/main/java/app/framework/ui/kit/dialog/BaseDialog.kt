package app.framework.ui.kit.dialog

import android.app.Dialog
import android.os.Bundle
import app.base.ui.core.dialog.BaseDialogFragment

/**
 * A binding dialog (see [BaseDialogFragment]) with a title: the string a subclass names in [getTitleRes] is the
 * window's title; [getPageId] is the number the subclass's page is known by.
 */
abstract class BaseDialog : BaseDialogFragment() {

    open fun getTitleRes(): Int = 0

    open fun getPageId(): Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            if (getTitleRes() != 0) setTitle(getTitleRes())
        }
}
