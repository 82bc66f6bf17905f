/*
 * Shows a list of ToggleBinding entries, each row with an icon, a title, an optional subtitle and
 * a formatted size, and passes taps on the row's action button to the adapter's item click
 * listener. Each holder casts the base binding to JunkDetailItemViews, fills its views in
 * bindData, and on a click looks up the tapped item by the row's position.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.permission2.setThrottledClickListener
import app.cleanup.R.layout as LayoutRes
import app.cleanup.feature.databinding.JunkDetailItemViews
import app.model.ToggleBinding
import app.framework.base.core.util.format.SizeFormatter

class JunkDetailChildAdapter : BindingListAdapter<ToggleBinding>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return JunkDetailChildHolder(inflater.inflate(LayoutRes.cleanup_item_junk_detail_child, parent, false))
    }

    inner class JunkDetailChildHolder(view: View) : BindingViewHolder(view), View.OnClickListener {
        init {
            // Registers this holder as the action button's click handler, so taps on the button
            // arrive in onClick below.
            setThrottledClickListener((binding as JunkDetailItemViews).actionButton, this)
        }

        override fun bindData(item: Any?) {
            val data = item as ToggleBinding
            with(binding as JunkDetailItemViews) {
                bind(data)
                icon.setImageDrawable(data.target.icon)
                title.text = data.target.title
                // A null extras or a null value both become an empty string, which hides the
                // subtitle row below.
                val subtitle = data.target.extras?.value ?: ""
                // The subtitle row is only shown when there is text for it
                if (subtitle.isNotEmpty()) {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                } else {
                    subtitleView.visibility = View.GONE
                }
                // The number part and the unit part come from the same size value and are joined
                // with no separator.
                sizeView.text = SizeFormatter.formatNumber(data.target.size) + SizeFormatter.formatUnit(data.target.size)
            }
        }

        override fun onClick(v: View) {
            // If no item click listener has been set, a tap does nothing.
            this@JunkDetailChildAdapter.itemClickListener?.let { listener ->
                val position = layoutPosition
                listener.onItemClick(v, position, this@JunkDetailChildAdapter.adapter.items[position] as ToggleBinding)
            }
        }
    }
}
