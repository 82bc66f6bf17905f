/*
 * One shared listener that records a screen event under a decoded name on each selection; the
 * parent, the view, which may be null, and the position are ignored.
 */
package app.folder.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.debug.EventDispatcher
import app.core.strings.codec.ByteStringDecoder
import com.vellafen.gallery.view.GalleryLayoutManager

object ItemSelectListener : GalleryLayoutManager.OnItemSelectedListener {

    // Reports every gallery item selection.
    override fun onItemSelected(parent: RecyclerView, item: View?, position: Int) {
        EventDispatcher.trackScreen(ByteStringDecoder.decode(byteArrayOf(),227))
    }
}
