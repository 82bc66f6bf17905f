package app.folder.ui

import androidx.lifecycle.Observer
import app.cleanup.album.guide.AlbumPickerFragment
import app.data.entity.RecycledItem
import app.ui.text.DragHolder

class PageListObserver<T>(private val host: DragHolder) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val items = value as List<RecycledItem>
        if (host.albumPicker == null) {
            host.albumPicker = AlbumPickerFragment()
            host.albumPicker!!.setPageLoader(ItemBinder(this))
        }
        host.albumPicker?.also {
            it.items.clear()
            it.items.addAll(items)
            it.viewModel.submitList(it.items)
            it.viewModel.notifyDataSetChanged()
        }
    }
}
