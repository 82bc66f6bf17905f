/*
 * Updates a DocumentSortFragment when the observed item changes. It reloads the fragment's
 * documents from the view model's current sources. When there are none, it stores a settings entry
 * and shows the icon view; otherwise it shows the footer and message views. In both cases it then
 * calls showDocuments with the first document id.
 */
package app.clean.media.ui

import android.view.View
import app.download.model.MediaItem2 as MediaItem
import app.storage3.SettingsStore
import app.viewmodel.TaskViewModel
import app.clean.main.databinding.CleanupFragmentDocumentSortCleanBinding as ItemViewBinding
import app.core.strings.codec.bytes.ByteStringDecoder
import androidx.lifecycle.Observer
import support.text.StringDecoder

class VisibilityObserver<T>(private val holder: DocumentSortFragment) : Observer<T> {

    override fun onChanged(t: T) {
        (t as MediaItem).apply {
            holder.documents = (holder.mModel as TaskViewModel).currentItem?.sources
            // A missing or empty source list shows the empty state
            if (holder.documents.isNullOrEmpty()) {
                // There is no type check here, so every empty result stores an entry; index 2 and
                // 4 pick their own values, and any other index gets the fallback.
                SettingsStore.saveEntry(
                    ByteStringDecoder.decode(byteArrayOf(),186),
                    when ((holder.mModel as TaskViewModel).selectedIndex) {
                        2 -> ByteStringDecoder.decode(byteArrayOf(),123)
                        4 -> ByteStringDecoder.decode(byteArrayOf(),153)
                        else -> StringDecoder.decode(byteArrayOf(),24)
                    }
                )
                (holder.mBinding as ItemViewBinding).iconView.visibility = View.VISIBLE
                (holder.mBinding as ItemViewBinding).footerView.visibility = View.GONE
                (holder.mBinding as ItemViewBinding).messageText.visibility = View.GONE
            } else {
                (holder.mBinding as ItemViewBinding).iconView.visibility = View.GONE
                (holder.mBinding as ItemViewBinding).footerView.visibility = View.VISIBLE
                (holder.mBinding as ItemViewBinding).messageText.visibility = View.VISIBLE
            }

            // showDocuments runs whether or not documents were found, and only after the views
            // have been switched.
            val id: Int = holder.documentIds[0]
            holder.showDocuments(id)
        }
    }

}
