/*
 * Replaces the pager's pages with each emitted list, dropping the old contents, then asks the
 * pager to refresh.
 */
package app.folder.ui

import androidx.lifecycle.Observer
import app.data.entity.RecycledItem
import gallery.recycle.page.GalleryPager

class ListUpdateObserver<T : Any>(private val owner: GalleryPager) : Observer<List<RecycledItem>> {
    override fun onChanged(items: List<RecycledItem>) {
        owner.pages.clear()
        owner.pages.addAll(items)
        GalleryPager.refresh(owner)
    }
}
