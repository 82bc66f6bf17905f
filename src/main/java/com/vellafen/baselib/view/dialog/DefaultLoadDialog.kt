/*
 * Shows a LoadingDialog over the activity on demand, skipping the call when it is already showing.
 */
package com.vellafen.baselib.view.dialog

import android.app.Activity
import app.ui.widget.dialog.LoadDialog
import com.vellafen.baselib.view.loading.LoadingDialog

/** The app's default loading dialog over [activity]. */
class DefaultLoadDialog(activity: Activity) : LoadDialog {

    private val dialog = LoadingDialog(activity)

    override fun showRightNow() {
        if (!dialog.isShowing) dialog.show()
    }
}
