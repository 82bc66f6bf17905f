/*
 * Base holder keeping the last bound item for click listeners to read.
 */
package app.feed.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseFeedViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    var item: Any? = null
}
