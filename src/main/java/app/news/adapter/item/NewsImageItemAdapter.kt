/*
 * Binds a DisplayItem into an image news row: the label and note fill two text views, and the
 * first tag, if any, is loaded into the preview view through GlideImageLoader. Each holder lazily
 * builds one ViewSnapshot keyed by newsKey that lists the author, title and preview views. It
 * hands that snapshot to the item's viewEntries through accept on each bind where viewEntries is
 * non-null.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTwoTextBinding
import app.feed.model.DisplayItem
import app.feed.model.ViewSnapshot
import app.image.loader.GlideImageLoader
import app.lockscreen.R
import app.ui.base.binding2.BaseRecyclerAdapter

class NewsImageItemAdapter(val newsKey: String) : BaseRecyclerAdapter<DisplayItem>() {

    /**
     * Passing false for attachToRoot leaves adding the view to RecyclerView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageViewHolder(inflater.inflate(R.layout.news_item_news_image, parent, false))
    }

    inner class ImageViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view) {

        // Snapshot of this row's views, built on first use and handed to the item's consumer
        val lazyItem = lazy {
            ViewSnapshot(
                newsKey,
                view.rootView,
                mutableListOf(
                    (binding as ItemTwoTextBinding).authorView,
                    (binding as ItemTwoTextBinding).titleView,
                    (binding as ItemTwoTextBinding).preView
                ),
                mutableListOf()
            )
        }

        override fun bindData(item: Any) {
            val bindItem = item as DisplayItem

            (binding as ItemTwoTextBinding).authorView.text = bindItem.label
            (binding as ItemTwoTextBinding).titleView.text = bindItem.note

            // Null or empty tags fall back to an empty string, so loadSafely is still called on
            // every bind. Only the first tag is ever used.
            val image = if (bindItem.tags.isNullOrEmpty()) "" else bindItem.tags!![0]
            GlideImageLoader.getInstance().loadSafely((binding as ItemTwoTextBinding).preView, image)

            // Lazy is per holder, so a recycled row hands the same snapshot object to each new
            // item. Nothing is passed when viewEntries is null.
            bindItem.viewEntries?.run { lazyItem.value.apply { this@run.accept(this) } }
        }
    }
}
