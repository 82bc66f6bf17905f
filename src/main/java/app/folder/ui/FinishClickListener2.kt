/*
 * Closes the holder activity whenever the attached view is clicked.
 */
package app.folder.ui

import android.view.View
import app.ui.text.DragHolder

class FinishClickListener2(val activity: DragHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.finish()
    }
}
