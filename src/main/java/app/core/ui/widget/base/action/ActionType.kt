package app.core.ui.widget.base.action

import android.view.ViewGroup

/** The window of the album guide dialog. */
object ActionType {
    fun dialogTheme(): Int = android.R.style.Theme_DeviceDefault_Dialog_NoActionBar

    fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
