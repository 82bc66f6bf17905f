/*
 * Keeps one shared registry holding a list of RecycledItem and a JobStatus, each in an OoooO_2.
 * Every edit copies the current list, changes the copy and hands it back through oO0Oo0oO.
 */
package gallery.job

import app.data.entity.RecycledItem
import kotlin.LazyThreadSafetyMode
import oO0Oo0Oo.o0Ooo000.OoooO_2

class JobRegistry {
    companion object {
        /**
         * With LazyThreadSafetyMode.NONE the first access is not synchronized, so it should come
         * from one thread.
         */
        val instance: JobRegistry by lazy(LazyThreadSafetyMode.NONE) { JobRegistry() }
    }

    val jobs = OoooO_2<List<RecycledItem>>()

    val jobStatus = OoooO_2<JobStatus>()

    fun removeJob(item: RecycledItem) {
        val newJobList = mutableListOf<RecycledItem>()
        // A null current value counts as an empty list.
        newJobList.addAll(jobs.ooO0O0OO() ?: mutableListOf())

        // remove drops only the first matching element.
        if (newJobList.contains(item)) newJobList.remove(item)
        jobs.oO0Oo0oO(newJobList)
    }

    fun updateJobs(job: List<RecycledItem>, isRemove: Boolean) {
        val newJobList = mutableListOf<RecycledItem>()
        newJobList.addAll(jobs.ooO0O0OO() ?: mutableListOf())

        if (isRemove) {
            newJobList.removeAll(job)
            jobs.oO0Oo0oO(newJobList)
        } else {
            // Items already in the list are skipped, so adding [a, b] to [a] gives [a, b].
            for (item in job) {
                if (newJobList.contains(item)) continue
                newJobList.add(item)
            }
            this.jobs.oO0Oo0oO(newJobList)
        }
    }
}
