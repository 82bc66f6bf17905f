package app.folder.ui

import android.view.View
import app.cleanup.adapter.OnItemClickListener
import app.data.entity.RecycledItem
import gallery.job.JobRegistry

class SelectionToggleListener : OnItemClickListener {
    override fun onItemClick(view: View, i: Int, obj: Any) {
        val recycledItem = obj as RecycledItem
        val instance = JobRegistry.getInstance()
        // Toggle the clicked item in a copy of the current selection, then publish the copy
        val arrayList = ArrayList<RecycledItem>()
        val list = instance.selectedJobs.items
        if (list != null) {
            arrayList.addAll(list)
        }
        if (!arrayList.contains(recycledItem)) {
            arrayList.add(recycledItem)
        } else {
            arrayList.remove(recycledItem)
        }
        instance.selectedJobs.setItems(arrayList)
    }
}
