package app.base.core.common.arch.util

import android.view.ViewGroup

/** The window size of the full-width award dialogs. */
object ActionType {
    fun windowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun windowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
