package app.cpu.data

import android.view.View
import app.feed.adapter.FeedItemClickListener

/** A click on a news row opens it through the list page. */
internal class ClickDelegate(private val fragment: NewsFeedFragment) : FeedItemClickListener {
    override fun onItemClick(item: ListItem, view: View) {
        fragment.bindView(item, view)
    }
}
