/*
 * On click, starts a background coroutine that queues a recycled-item job for the gallery's
 * current item. It then switches to the main thread to remove that item from the job registry,
 * post a flag event and show a dialog.
 */
package app.folder.ui

import android.view.View
import app.flags.FlagBox
import gallery.job.JobRegistry
import gallery.job.JobRunner
import gallery.job.Job
import gallery.job.recycled.DeleteTaskHolder
import gallery.job.recycled.RecycledItemJob
import app.text.codec.strings.StringDecoder
import gallery.preview.screen.GalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PreviewClickListener(val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalScope.launch {
            val jobRunner = JobRunner()
            // Each click builds a fresh runner and holder around the current item.
            val holder = DeleteTaskHolder(activity.items[activity.currentPosition])
            val item = Job.Wrapper(holder.item)
            jobRunner.enqueue(RecycledItemJob(item))
            // The registry update, event post and dialog run on the main dispatcher, after the job
            // has been enqueued.
            withContext(Dispatchers.Main) {
                JobRegistry.instance.removeJob(activity.items[activity.currentPosition])
                EventBus.getDefault().post(FlagBox(true))
                activity.showDialog(StringDecoder.decode(byteArrayOf(), 130), {}, {})
            }
        }
    }
}
