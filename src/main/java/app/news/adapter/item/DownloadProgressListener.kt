/*
 * Adapts a list of DisplayItem into rows that all come from one layout, each held by an
 * ImageTextAdHolder. On bind, the holder writes the item's label and owner into the text views and
 * shows or hides the icon row based on tags. When tags are present it loads icons through
 * GlideImageLoader. It then passes a ViewSnapshot of its views to the item's viewEntries consumer,
 * and each holder reuses that one snapshot across rebinds.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageBinding
import app.feed.model.DisplayItem
import app.feed.model.ViewSnapshot
import app.image.loader.GlideImageLoader
import app.ui.base.binding2.BaseRecyclerAdapter
import java.util.ArrayList

class DownloadProgressListener (val placementId:String) :
    BaseRecyclerAdapter<DisplayItem>() {
    override fun onCreateViewHolder(from: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = from.inflate(app.lockscreen.AdLayoutIds.news_item_news_image3, parent, false)
        return ImageTextAdHolder(inflate)
    }

    inner class ImageTextAdHolder(rootView: View) : BindingViewHolder<Any, ViewDataBinding>(rootView) {
        // Built on first bind and handed to the item's consumer on every bind.
        val lazyParams = lazy {
            ViewSnapshot(
                placementId,
                rootView.rootView,
                arrayListOf<View>(
                    (binding as ItemImageBinding).infoText,
                    (binding as ItemImageBinding).titleView,
                    (binding as ItemImageBinding).infoLayout
                ),
                ArrayList<View>(),
            )
        }

        override fun bindData(item: Any) = (item as DisplayItem).run {
            (binding as ItemImageBinding).infoText.text = item.label
            (binding as ItemImageBinding).titleView.text = item.owner
            val tags = item.tags
            // Null and empty tags both hide the row, and setting GONE here also clears a recycled
            // row that earlier showed icons.
            if (tags.isNullOrEmpty()) {
                (binding as ItemImageBinding).infoLayout.visibility = View.GONE
            } else {
                (binding as ItemImageBinding).infoLayout.visibility = View.VISIBLE
                GlideImageLoader.getInstance()
                    .loadSafely((binding as ItemImageBinding).firstIcon, tags[0])
                GlideImageLoader.getInstance()
                    .loadSafely((binding as ItemImageBinding).secondIcon, tags[1])
                GlideImageLoader.getInstance()
                    .loadSafely((binding as ItemImageBinding).thirdIcon, tags[2])
            }
            // This runs after the views are filled, so the consumer sees the bound text, and a
            // null viewEntries skips it.
            item.viewEntries?.accept(lazyParams.value)
            // This ends the run block with Unit, so bindData yields Unit whether or not accept
            // ran.
            Unit
        }
    }
}
