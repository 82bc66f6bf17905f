/*
 * Copies each new recycled-item list into the gallery activity's backing list and adapter, then
 * finds the previously selected item so the pager and current position follow it.
 */
package app.folder.ui

import androidx.lifecycle.Observer
import app.data.entity.RecycledItem
import gallery.preview.screen.GalleryActivity

class ListChangeObserver<T>(
    @JvmField val activity: GalleryActivity
) : Observer<T> {
   override fun onChanged(value: T) {
        val list = value as List<RecycledItem>
        if (list.isEmpty()) {
            activity.finish()
        }
        activity.items.clear()
        activity.items.addAll(list)
        activity.adapter.submitList(activity.items)

        // Move the pager to the item that was selected before the list changed
        for ((index, item) in activity.items.withIndex()) {
            // Matching uses equality of RecycledItem; with no match, the position and pager stay
            // unchanged.
            if (activity.selectedItem != item) {
                continue
            }
            activity.currentPosition = index
            activity.binding.viewPager.setCurrentItem(activity.currentPosition, false)
            activity.refresh()
            break
        }
        activity.adapter.notifyDataSetChanged()
    }
}
