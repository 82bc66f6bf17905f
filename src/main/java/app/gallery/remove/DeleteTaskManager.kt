/*
 * Removes tracks one at a time from a queue. enqueue turns each media source that has an
 * attachment into a RemoveTask, then calls processNext. processNext takes the head task, records
 * it as currentTask and runs a deletion job for it. When the job succeeds, RemoveCallback hands
 * the track to the caller's consumer and starts the next task. When the job instead needs the
 * user's permission, the task's callback is stored, and onActivityResult later invokes it with the
 * result.
 */
package app.gallery.remove

import android.app.Activity
import android.content.Context
import app.download.model.Consumer
import app.download.model.MediaSource
import app.logging4.Logs
import app.model2.Track
import gallery.job.Job
import gallery.job.JobRunner
import gallery.job.recycled.CompletelyDeleter
import gallery.job.recycled.MediaRemover
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class DeleteTaskManager {

    /**
     * Tasks waiting to run, in insertion order; processNext takes them from the head.
     */
    val pendingTasks = LinkedBlockingQueue<RemoveTask>()

    /**
     * The task being processed. onActivityResult reads it to deliver the permission outcome, so it
     * must be set before that result arrives.
     */
    var currentTask: RemoveTask? = null

    /**
     * Only request code 100 is handled; other codes are ignored. RESULT_OK invokes the current
     * task's callback with true, and any other result code invokes it with false.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Logs.logInfo(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 210),
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 230) + currentTask?.item?.id
                )
                // Because invoke returns Unit, the elvis branch runs only when there is no current
                // task or it has no callback, and it only logs.
                currentTask?.callback?.invoke(true) ?: run {
                    Logs.logInfo(
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 67),
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 166)
                    )
                }
            } else {
                Logs.logInfo(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 223),
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 225) + currentTask?.item?.id
                )
                currentTask?.callback?.invoke(false) ?: run {
                    Logs.logInfo(
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 14),
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 28)
                    )
                }
            }
        }
    }

    /**
     * Sources whose attachment is null are skipped. processNext is called even if nothing was
     * added, and then it returns at once.
     */
    fun enqueue(context: Context, items: List<MediaSource>, callback: Consumer<Track?>) {
        items.mapNotNull { it.attachment }.forEach {
            val task = RemoveTask(it)
            pendingTasks.add(task)
        }
        processNext(context, callback)
    }

    /**
     * Starts one task. The next task is started only from RemoveCallback, once this one reports
     * back. When the queue is empty it returns without touching currentTask.
     */
    fun processNext(context: Context, callback: Consumer<Track?>) {
        Logs.logInfo(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 156),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 175) + pendingTasks.size
        )
        if (pendingTasks.isEmpty()) return
        val task = pendingTasks.poll() ?: return
        Logs.logInfo(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 72),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 250) + task.item.id
        )
        currentTask = task
        // poll already removed the head. Because equality is by item id, this also drops one other
        // queued task for the same track, if there is one.
        pendingTasks.remove(task)

        // RemoveCallback calls back into processNext, which is what advances the queue.
        removeItem(context, task, RemoveCallback(task, this, context, callback))
    }

    /**
     * The deleter's listener reports an outcome, and its ordinal selects the branch. Ordinal 0
     * completes onRemoved with true. Ordinal 1 defers completion by storing a callback on the
     * task. Any other ordinal calls nothing.
     */
    fun removeItem(context: Context, task: RemoveTask, onRemoved: Consumer<Boolean>) {
        Logs.logInfo(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 26),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 33) + task.item.id
        )
        // A new runner is created for each removal.
        val runner = JobRunner()
        val deleter = CompletelyDeleter(task.item, context) {
            when (it.ordinal) {
                0 -> {
                    Logs.logInfo(
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 243),
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 194)
                    )
                    onRemoved.accept(true)
                }
                1 -> {
                    Logs.logInfo(
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 150),
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 59)
                    )
                    // Completed later from onActivityResult with the permission result
                    task.callback = PermissionLambda(RemoveItemCapture(task, this, context, onRemoved))
                }
            }
        }
        // The job wraps the deleter's track, and the MediaRemover is given the deleter's context
        // and listener.
        val job = Job.Wrapper(deleter.item)
        runner.enqueue(MediaRemover(job, deleter.context, deleter.listener))
    }

    /**
     * Queue entry for one track; callback stays null unless the removal waits on permission.
     */
    class RemoveTask(
        val item: Track,
        var callback: ((Boolean) -> Unit)? = null
    ) {

        /**
         * Two tasks are equal when their tracks share an id, whatever their callbacks are;
         * hashCode hashes that same id, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || RemoveTask::class.java != other.javaClass) return false
            val removeTask = other as RemoveTask
            return item.id == removeTask.item.id
        }

        override fun hashCode(): Int {
            return Objects.hash(item.id)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 208)).append(item)
                .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 246)).append(callback)
            return oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o0O0O0o(byteArrayOf(), 166, builder)
        }

    }

    /**
     * Carries a removal result back to the manager. The consumer gets the track on success or null
     * on failure, and then the next queued task starts.
     */
    class RemoveCallback(
        val task: RemoveTask,
        val manager: DeleteTaskManager,
        val context: Context,
        val callback: Consumer<Track?>
    ) : Consumer<Boolean> {
        override fun accept(success: Boolean) {
            Logs.logInfo(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 2),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 209) +
                        task.item.id + oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 133) + success
            )
            if (success) {
                callback.accept(task.item)
            } else {
                callback.accept(null)
            }
            // This runs after the consumer call, so the caller sees this result before the next
            // removal begins.
            manager.processNext(context, callback)
        }
    }

    companion object {

        const val DEFAULT_STATE = 0

        /**
         * Makes one helper call when the companion is initialized and discards its result.
         */
        init {
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 126)
        }

    }

}
