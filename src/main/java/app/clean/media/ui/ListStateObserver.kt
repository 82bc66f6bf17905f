/*
 * Keeps a CyleLorFragment's views in step with the observed item. On each change it copies the
 * view model's current sources into the fragment and shows either the empty state or the content
 * and footer views. It then asks refreshList to reload using the fragment's first id. The
 * fragment's model and binding are cast on every call, so they must be a TaskViewModel and a
 * CyleLorBinding.
 */
package app.clean.media.ui

import android.view.View
import app.holder.AppContext
import app.download.model.MediaItem2 as MediaItem
import app.storage3.SettingsStore
import app.viewmodel.TaskViewModel
import app.clean.res.DrawableIds
import app.clean.cleanup.databinding.CyleLorBinding
import app.core.strings.codec.bytes.ByteStringDecoder
import androidx.lifecycle.Observer
import support.text.StringDecoder

class ListStateObserver<T>(private val holder: CyleLorFragment) : Observer<T> {

    override fun onChanged(t: T) {
        (t as MediaItem).apply {
            // A null currentItem leaves items null, and the check below treats that like an empty
            // list.
            holder.items = (holder.mModel as TaskViewModel).currentItem?.sources
            // A missing or empty source list shows the empty state for the current type
            if (holder.items.isNullOrEmpty()) {
                // Only the two matched type values store an entry and set the message and icon;
                // any other type goes straight to the visibility changes.
                when (holder.type) {
                    StringDecoder.decode(byteArrayOf(),236) -> {
                        // The stored value follows the selected index: 2 and 4 each have their own
                        // value, and any other index, such as 0 or 3, gets the fallback.
                        SettingsStore.saveEntry(
                            ByteStringDecoder.decode(byteArrayOf(),176),
                            when ((holder.mModel as TaskViewModel).selectedIndex) {
                                2 -> ByteStringDecoder.decode(byteArrayOf(),123)
                                4 -> ByteStringDecoder.decode(byteArrayOf(),153)
                                else -> StringDecoder.decode(byteArrayOf(),24)
                            }
                        )
                        (holder.mBinding as CyleLorBinding).messageText.text =
                            ByteStringDecoder.decode(byteArrayOf(),255)
                        (holder.mBinding as CyleLorBinding).iconView.background =
                            AppContext.getContext().resources.getDrawable(DrawableIds.cleanup_images_recycle_empty, null)
                    }
                    // This branch uses the same index mapping as the one above but differs in the
                    // entry key, the message text and the video drawable.
                    ByteStringDecoder.decode(byteArrayOf(),134) -> {
                        SettingsStore.saveEntry(
                            ByteStringDecoder.decode(byteArrayOf(),123),
                            when ((holder.mModel as TaskViewModel).selectedIndex) {
                                2 -> ByteStringDecoder.decode(byteArrayOf(),123)
                                4 -> ByteStringDecoder.decode(byteArrayOf(),153)
                                else -> StringDecoder.decode(byteArrayOf(),24)
                            }
                        )
                        (holder.mBinding as CyleLorBinding).messageText.text =
                            ByteStringDecoder.decode(byteArrayOf(),90)
                        (holder.mBinding as CyleLorBinding).iconView.background =
                            AppContext.getContext().resources.getDrawable(DrawableIds.cleanup_video_recycle_empty, null)
                    }
                }
                (holder.mBinding as CyleLorBinding).emptyView.visibility = View.VISIBLE
                (holder.mBinding as CyleLorBinding).contentView.visibility = View.GONE
                (holder.mBinding as CyleLorBinding).footerView.visibility = View.GONE
            } else {
                (holder.mBinding as CyleLorBinding).emptyView.visibility = View.GONE
                (holder.mBinding as CyleLorBinding).contentView.visibility = View.VISIBLE
                (holder.mBinding as CyleLorBinding).footerView.visibility = View.VISIBLE
            }

            // The refresh runs on both paths, after visibility is set, and reads only the first
            // element of ids.
            val id: Int = holder.ids[0]
            CyleLorFragment.refreshList(holder, id)
        }
    }

}
