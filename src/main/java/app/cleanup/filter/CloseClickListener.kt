/*
 * Finishes the owning activity on any click, whichever view was clicked.
 */
package app.cleanup.filter

import android.view.View
import app.manager.AppManagerActivity

class CloseClickListener(
    @JvmField val activity: AppManagerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
