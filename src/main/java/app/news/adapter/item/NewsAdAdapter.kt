/*
 * Binds ad feed items into an inflated row, filling a third title, two icons loaded through
 * GlideImageLoader, a subtitle and an action button label. Each view holder lazily builds one
 * ViewSnapshot that holds the placement id, the root view and the bound views. After the fields
 * are filled, that snapshot is handed to the item's viewEntries.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.util.text.codec.internal.StringDecoder
import app.news.feed.main.R
import app.databinding.ItemMultiBinding
import app.feed.model.DisplayItem
import app.feed.model.ViewSnapshot
import app.image.loader.GlideImageLoader
import app.ui.base.binding2.BaseRecyclerAdapter
import core.text.ByteStringDecoder

class NewsAdAdapter(
    val placementId: String
) : BaseRecyclerAdapter<DisplayItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_ad, group, false)
        return AdViewHolder(view)
    }

    inner class AdViewHolder(view: View) : BaseRecyclerAdapter.BindingViewHolder<Any, ViewDataBinding>(view) {

        /**
         * This is built on first access only, after the binding exists. It is then reused for
         * every later item bound to this holder, so the listed views are always the same objects.
         */
        val adViewsLazy: Lazy<ViewSnapshot> = lazy {
            val binding = binding as ItemMultiBinding
            val viewSnapshot = ViewSnapshot(
                name = placementId,
                anchor = view.rootView,
                items = arrayListOf(
                    binding.thirdTitle,
                    binding.secondIcon,
                    binding.titleView,
                    binding.firstIcon,
                    binding.actionButton
                ),
                extras = arrayListOf(
                    binding.secondTitle
                )
            )
            viewSnapshot
        }

        override fun bindData(item: Any) {
            item as DisplayItem
            val title = item.label
            val binding = binding as ItemMultiBinding
            // A null or empty label hides the title, so a recycled row never shows the previous
            // item's title.
            if (title.isNullOrEmpty()) {
                binding.thirdTitle.visibility = View.GONE
            } else {
                binding.thirdTitle.visibility = View.VISIBLE
                binding.thirdTitle.text = title
            }

            // The first tag is used as the image source. Null or empty tags pass an empty path to
            // the loader.
            val illustrator = item.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            GlideImageLoader.getInstance().loadSafely(binding.secondIcon, illustrator)

            // When subtitle is null, a decoded fallback text is shown instead.
            binding.titleView.text = item.subtitle ?: StringDecoder.decode(byteArrayOf(), 94)

            // The enabled flag chooses between two decoded button labels.
            val action = if (item.enabled) ByteStringDecoder.decode(byteArrayOf(), 238) else ByteStringDecoder.decode(byteArrayOf(), 77)
            binding.actionButton.text = action

            GlideImageLoader.getInstance().loadSafely(binding.firstIcon, item.imageUrl ?: "")

            // This runs last so the snapshot receives views that already carry this item's data.
            // Nothing is handed over when viewEntries is null.
            item.viewEntries?.accept(adViewsLazy.value)
        }
    }
}
