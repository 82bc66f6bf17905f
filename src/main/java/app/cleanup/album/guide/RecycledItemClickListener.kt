/*
 * Handles a tap on a record in the album picker: tracks an event with the record's name, closes
 * the picker, then passes the tap to its page loader.
 */
package app.cleanup.album.guide

import android.view.View
import app.model2.Record
import app.ui.base.MenuCallbacks.ItemClickListener
import app.cache.debug.EventDispatcher
import app.text.helper.TextBuildHelper

class RecycledItemClickListener(val owner: AlbumPickerFragment) :
    ItemClickListener<Record> {
    override fun onItemClick(
        view: View,
        position: Int,
        item: Record
    ) {
        EventDispatcher.track(
            TextBuildHelper.subTwoAppendTwo(byteArrayOf(), 165, StringBuilder(), item.name)
        )
        owner.dismiss()
        // A record with an empty type just closes the picker.
        if (item.type.isNotEmpty()) {
            owner.pageLoader?.onItemClick(view, position, item)
        }
    }
}
