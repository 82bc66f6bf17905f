package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.cleanup.common.view.setThrottledClickListener
import app.cleanup.feature.LayoutRes
import app.cleanup.feature.databinding.JunkDetailItemViews
import app.model.ToggleBinding
import app.shared.core.util.text.size.format.formatSize

class JunkDetailChildAdapter : BindingListAdapter<ToggleBinding>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return JunkDetailChildHolder(inflater.inflate(LayoutRes.cleanup_item_junk_detail_child, parent, false))
    }

    inner class JunkDetailChildHolder(view: View) : BindingViewHolder(view), View.OnClickListener {
        init {
            (binding as JunkDetailItemViews).actionButton.setThrottledClickListener(this)
        }

        override fun bindData(data: ToggleBinding) {
            with(binding as JunkDetailItemViews) {
                bind(data)
                icon.setImageDrawable(data.target.icon)
                title.text = data.target.title
                val subtitle = data.target.extra?.value ?: ""
                // The subtitle row is only shown when there is text for it
                if (subtitle.isNotEmpty()) {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                } else {
                    subtitleView.visibility = View.GONE
                }
                sizeView.text = data.target.size.formatSize()
            }
        }

        override fun onClick(v: View) {
            this@JunkDetailChildAdapter.itemClickListener?.let { listener ->
                val position = layoutPosition
                listener.onItemClick(v, position, this@JunkDetailChildAdapter.adapter.items[position] as ToggleBinding)
            }
        }
    }
}
