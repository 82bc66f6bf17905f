/*
 * Shows a list of UpdateInfo entries in a RecyclerView, one row per entry, each inflated from the
 * junk detail parent layout and filled through its data binding. A tap on the whole row or on its
 * icon is throttled and passed to the adapter's item click listener, along with the row's position
 * and entry.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.JunkDetailBinding
import app.framework.base.core.util.format.SizeFormatter
import app.model.UpdateInfo
import app.permission2.setThrottledClickListener
import app.ui.base.binding.BindingListAdapter

class JunkDetailAdapter :
    BindingListAdapter<UpdateInfo>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return JunkDetailViewHolder(
            inflater.inflate(
                R.layout.cleanup_item_junk_detail_parent,
                parent,
                false
            )
        )
    }

    inner class JunkDetailViewHolder(view: View) :
        BindingViewHolder(view), View.OnClickListener {
        init {
            // The row and its icon share one handler, so the listener tells them apart only by the
            // view it receives.
            setThrottledClickListener(view, this)
            setThrottledClickListener(binding<JunkDetailBinding>().icon, this)
        }

        override fun bindData(item: Any?) {
            val data = item as UpdateInfo
            binding<JunkDetailBinding>().bind = data
            // Number and unit are joined with no separator between them.
            binding<JunkDetailBinding>().sizeText.text = SizeFormatter.formatNumber(data.size) + SizeFormatter.formatUnit(data.size)
        }

        override fun onClick(v: View) {
            // Position and item are read when the click happens, and nothing is done if no
            // listener is set.
            itemClickListener?.onItemClick(
                v,
                layoutPosition,
                adapter.items[layoutPosition] as UpdateInfo
            )
        }
    }

}
