/*
 * Handles a click by taking the pager's selected recycled items, showing a loading dialog that
 * can't be dismissed by touching outside it, and running two suspending steps on the activity's
 * lifecycle scope. The first step saves a setting and enqueues a RecycledItemJob for each item on
 * the IO dispatcher. The second step, on the main thread, dismisses the loading dialog, opens a
 * confirmation dialog with the items, updates the job registry and posts a FlagBox event. Each
 * step suspends until its launched coroutine resumes it with true.
 */
package com.vellafen.gallery

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.data.entity.RecycledItem
import app.flags.FlagBox
import app.cleanup.album.guide.RecycledConfirmDialog
import gallery.job.Job
import gallery.job.JobRunner
import gallery.job.recycled.DeleteTaskHolder
import gallery.job.recycled.RecycledItemJob
import gallery.job.JobRegistry
import app.storage3.SettingsStore
import app.cleanup.ui.base.LoadingKeyListener
import com.dn.vi.app.base.helper.StepRunner
import app.support.text.codec.strings.StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import oO0Oo0Oo.OooOO0o.o0oo0oo
import org.greenrobot.eventbus.EventBus
import gallery.recycle.page.GalleryPager

internal class RecycledClickListener(private val activity: GalleryPager) : View.OnClickListener {
    override fun onClick(v: View) {
        // The selection is read once here, and the same list feeds both steps.
        val relatedItems = GalleryPager.selectedItems(activity)
        activity.loadingDialog.message = o0oo0oo.oOo0o0O0(byteArrayOf(), 237)
        if (!activity.loadingDialog.isShowing) activity.loadingDialog.show()
        activity.loadingDialog.setOnKeyListener(LoadingKeyListener.INSTANCE)
        // Touching outside the dialog won't close it, so it stays up until ShowGalleryTask
        // dismisses it.
        activity.loadingDialog.setCanceledOnTouchOutside(false)
        activity.apply {
            // Steps run in order: queue the jobs, then show the confirm dialog
            val taskGroup = StepRunner(null)
            taskGroup.add(ItemLoadTask(relatedItems))
            taskGroup.add(ShowGalleryTask(relatedItems))
            // Using lifecycleScope ties the step run to the activity's lifecycle.
            lifecycleScope.launch {
                taskGroup.runAll()
            }
        }
    }

    inner class ItemLoadTask(private val items: List<RecycledItem>) : StepRunner.Step() {
        override suspend fun runAndAwait(): Boolean =
            suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                SettingsStore.saveValue(StringCodec.decode(byteArrayOf(), 134))
                // The step stays suspended until this coroutine resumes it, which happens after
                // every item is enqueued; an empty list resumes at once.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    items.forEach {
                        JobRunner().enqueue(RecycledItemJob(Job.Wrapper(DeleteTaskHolder(it).item)))
                    }
                    stepContinuation.resume(true)
                }
            }
    }

    inner class ShowGalleryTask(private val items: List<RecycledItem>) : StepRunner.Step() {
        override suspend fun runAndAwait(): Boolean =
            suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()
                    // The dialog gets its own ArrayList copy of the items, separate from the list
                    // passed to the registry below.
                    ArrayList<RecycledItem>().apply { addAll(items) }.let {
                        RecycledConfirmDialog().run {
                            setData(it, o0oo0oo.oOo0o0O0(byteArrayOf(), 238))
                            show(
                                this@RecycledClickListener.activity.supportFragmentManager,
                                StringCodec.decode(byteArrayOf(), 158)
                            )
                        }
                        // This runs right after show() is called, not after the user answers the
                        // dialog.
                        JobRegistry.instance.updateJobs(items, true)
                        EventBus.getDefault().post(FlagBox(true))
                        stepContinuation.resume(true)
                    }
                }
            }
    }
}
