/*
 * Each page click raises the dialog's mode by one, then stores that new value through KvStore.
 */
package app.cleanup.album.guide

import android.view.View
import app.storage6.KvStore

class PageClickListener(val viewModel: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        viewModel.mode = viewModel.mode + 1
        KvStore.getInstance().setCount(viewModel.mode)
    }
}
