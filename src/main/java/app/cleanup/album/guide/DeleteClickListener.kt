/*
 * Permanently deletes the recycled dialog's items: an IO coroutine enqueues one
 * CompletelyDeleteJob per item, then the dialog's listener is told and the dialog closed.
 */
package app.cleanup.album.guide

import android.view.View
import gallery.job.JobRunner
import gallery.job.Job
import gallery.job.recycled.CompletelyDeleteJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        GlobalScope.launch(Dispatchers.IO) {
            dialog.items.forEach {
                JobRunner().enqueue(
                    CompletelyDeleteJob(Job.Wrapper(it))
                )
            }
            // The listener and dismiss touch the UI, so they switch to Main only after every item
            // is enqueued.
            withContext(Dispatchers.Main) {
                dialog.listener?.delete()
                dialog.dismiss()
            }

        }
    }
}
