/*
 * Toggles the clicked item in JobRegistry's jobs list by building a new list and publishing it,
 * without changing the old one.
 */
package app.folder.ui

import android.view.View
import app.cleanup.adapter.RecycledAdapter
import app.data.entity.RecycledItem
import gallery.job.JobRegistry

class SelectionToggleListener : RecycledAdapter.OnItemClickListener<RecycledItem> {
    override fun onItemClick(view: View, i: Int, obj: RecycledItem) {
        val recycledItem = obj
        val instance = JobRegistry.instance
        // Toggle the clicked item in a copy of the current selection, then publish the copy
        val arrayList = ArrayList<RecycledItem>()
        val list = instance.jobs.value
        // A null current value counts as an empty selection, so the first click adds the item.
        if (list != null) {
            arrayList.addAll(list)
        }
        if (!arrayList.contains(recycledItem)) {
            arrayList.add(recycledItem)
        } else {
            // Both contains and remove depend on RecycledItem equality, and remove drops only the
            // first equal element.
            arrayList.remove(recycledItem)
        }
        instance.jobs.oOo00000(arrayList)
    }
}
