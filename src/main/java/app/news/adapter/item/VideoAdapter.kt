/*
 * Binds DisplayItem entries to video rows that show the item's label and owner and an image loaded
 * from its first tag. Each view holder pairs its row with one ViewSnapshot and hands it to the
 * item on every bind.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.DisplayItem
import app.feed.model.ViewSnapshot
import app.image.loader.GlideImageLoader
import app.ui.base.binding2.BaseRecyclerAdapter
import app.lockscreen.AdLayoutIds
import app.ui.news.feed.databinding.NewsItemNewsVideoBinding

class VideoAdapter(val label: String) : BaseRecyclerAdapter<DisplayItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoViewHolder(inflater.inflate(AdLayoutIds.news_item_news_video, parent, false))
    }

    inner class VideoViewHolder(view: View) : BindingViewHolder<DisplayItem, NewsItemNewsVideoBinding>(view) {
        /**
         * Built on first use and then reused for every item this holder binds, with the row's root
         * view as anchor.
         */
        private val itemLazy = lazy {
            ViewSnapshot(
                name = label,
                anchor = view.rootView,
                items = arrayListOf<View>(binding.titleView, binding.imageView, binding.noteView),
                extras = ArrayList(),
            )
        }

        override fun bindData(item: DisplayItem) {
            binding.titleView.text = item.label
            binding.noteView.text = item.owner
            // A null or empty tags list gives an empty URL.
            val url = item.tags?.getOrNull(0).orEmpty()

            GlideImageLoader.getInstance().loadSafely(binding.imageView, url)
            item.viewEntries?.accept(itemLazy.value)
        }
    }
}
