/*
 * Closes the held gallery activity whenever the attached view is clicked.
 */
package app.folder.ui

import android.view.View
import gallery.preview.screen.GalleryActivity

class FinishClickListener(val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
