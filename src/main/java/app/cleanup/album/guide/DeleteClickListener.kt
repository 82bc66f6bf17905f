package app.cleanup.album.guide

import android.view.View
import gallery.job.JobRunner
import gallery.job.recycled.RecycledItemHolder
import gallery.job.recycled.CompletelyDeleteJob
import app.cleanup.album.job.recycled.RecycledItemWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        GlobalScope.launch(Dispatchers.IO) {
            dialog.items.forEach {
                JobRunner().enqueue(
                    CompletelyDeleteJob(RecycledItemHolder(RecycledItemWrapper(it).data))
                )
            }
            withContext(Dispatchers.Main) {
                dialog.listener?.delete()
                dialog.dismiss()
            }

        }
    }
}
