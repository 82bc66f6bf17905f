/*
 * On delete, passes the captured items to the job registry with a true flag, then posts
 * FlagBox(true) on the default EventBus; confirm does nothing.
 */
package app.folder.ui

import app.cleanup.album.guide.RecycledConfirmDialog
import app.data.entity.RecycledItem
import app.flags.FlagBox
import gallery.job.JobRegistry
import org.greenrobot.eventbus.EventBus

class DeleteActionCallback(private val photos: List<RecycledItem>) : RecycledConfirmDialog.ConfirmListener {
    override fun delete() {
        JobRegistry.instance.updateJobs(photos, true)
        EventBus.getDefault().post(FlagBox(true))
    }

    override fun confirm() {

    }
}
