/*
 * Callback that both feed adapters call with the tapped item and its row view.
 */
package app.feed.adapter

import android.view.View
import app.cpu.data.ListItem

interface FeedItemClickListener {
  fun onItemClick(item: ListItem, view: View)
}
