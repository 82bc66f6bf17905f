/*
 * Stateless item-click handler for the gallery layout manager that only logs a screen event; the
 * clicked view and position are ignored.
 */
package app.folder.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.debug.EventDispatcher
import com.vellafen.gallery.view.GalleryLayoutManager
import decoder.ByteStringDecoder

object ItemClickListener : GalleryLayoutManager.OnItemClickListener {
    override fun onItemClick(recyclerView: RecyclerView, view: View, position: Int) {
        EventDispatcher.trackScreen(ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 99))
    }
}
