/*
 * Binds a DisplayItem into a three-text news row: the label, title and note fill the author,
 * preview and title views. Each holder lazily builds one ViewSnapshot keyed by newsKey that lists
 * those three views plus an empty second list. It passes the snapshot to the item's viewEntries
 * through accept whenever viewEntries is non-null.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemThreeTextBinding
import app.feed.model.DisplayItem
import app.feed.model.ViewSnapshot
import app.lockscreen.R
import app.ui.base.binding2.BaseRecyclerAdapter

class NewsTextItemAdapter(val newsKey: String) : BaseRecyclerAdapter<DisplayItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return TextViewHolder(inflater.inflate(R.layout.news_item_news, parent, false))
    }

    inner class TextViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view) {

        // Snapshot of this row's views, built on first use and handed to the item's consumer
        val lazyItem = lazy {
            ViewSnapshot(
                newsKey,
                view.rootView,
                mutableListOf(
                    (binding as ItemThreeTextBinding).authorView,
                    (binding as ItemThreeTextBinding).preView,
                    (binding as ItemThreeTextBinding).titleView
                ),
                mutableListOf()
            )
        }

        override fun bindData(item: Any) {
            val bindItem = item as DisplayItem
            (binding as ItemThreeTextBinding).authorView.text = bindItem.label
            (binding as ItemThreeTextBinding).preView.text = bindItem.title
            (binding as ItemThreeTextBinding).titleView.text = bindItem.note

            // The snapshot is built on the first bind with a non-null viewEntries and reused for
            // later items in this holder.
            bindItem.viewEntries?.run {
                lazyItem.value.apply {
                    this@run.accept(this)
                }
            }
        }
    }
}
