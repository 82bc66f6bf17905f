/*
 * Shows a confirmation dialog on click. Confirming removes the item at the activity's current
 * position from JobRegistry, and cancelling runs NoopAction.
 */
package app.folder.ui

import android.view.View
import gallery.job.JobRegistry
import gallery.preview.screen.GalleryActivity
import oO0Oo0Oo.OooOO0o.o0oo0oo

class DialogClickListener2(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showConfirmDialog(o0oo0oo.oOo0o0O0(byteArrayOf(), 174), {
                // The item is looked up only when the confirm callback runs, so it uses the
                // position current at that moment.
                val file = activity.items[activity.currentPosition]
                JobRegistry.instance.removeJob(file)
        }, NoopAction.Instance)
    }

    class NoopAction : Function0<Unit> {
        override fun invoke() {
        }

        companion object {
            val Instance: NoopAction = NoopAction()
        }
    }
}
