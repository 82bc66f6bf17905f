/*
 * Opens a video preview fragment on the gallery activity when a recycled item is clicked.
 */
package app.folder.ui

import android.view.View
import app.ui.base.MenuCallbacks
import app.data.entity.RecycledItem
import app.cleanup.album.guide.VideoPreviewFragment
import app.text.codec.strings.StringDecoder
import gallery.preview.screen.GalleryActivity

class ItemClickHandler(val activity: GalleryActivity) : MenuCallbacks.ItemClickListener<RecycledItem> {
    override fun onItemClick(view: View, position: Int, item: RecycledItem) {
        val imgaeItem = item as RecycledItem
        // The path is read from activity.items at the clicked position rather than from item
        // itself, and a null path throws here.
        VideoPreviewFragment.newInstance(activity.items[position].path!!).show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 79))
    }
}
