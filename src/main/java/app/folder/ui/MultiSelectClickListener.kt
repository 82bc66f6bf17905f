/*
 * On click, saves a decoded settings key and opens a confirm dialog for the pager's current
 * selection, with DeleteActionCallback handling delete.
 */
package app.folder.ui

import android.view.View
import app.cleanup.album.guide.RecycledConfirmDialog
import app.core.strings.codec.ByteStringDecoder
import app.data.entity.RecycledItem
import app.storage3.SettingsStore
import gallery.recycle.page.GalleryPager
import support.strings.StringDecoder

class MultiSelectClickListener(private val owner: GalleryPager) : View.OnClickListener {
    override fun onClick(v: View?) {

        val selected = GalleryPager.selectedItems(owner)

        val key = ByteStringDecoder.decode(byteArrayOf(),4)
        SettingsStore.saveValue(key)

        owner.apply {
            // The selection is copied into one new list, and that list goes to both the dialog and
            // the callback, so both act on the same items.
            val items = arrayListOf<RecycledItem>().apply {
                addAll(selected)
            }
            val dialog = RecycledConfirmDialog()
            dialog.setData(items, StringDecoder.decode(byteArrayOf(),93))
            dialog.setListener(DeleteActionCallback(items))
            dialog.show(supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(),28))
        }
    }
}
