/*
 * Renders recycled-bin entries as list rows. Each row shows a checkbox whose state comes from
 * whether the shared JobRegistry job list contains the item, a days label built from its expiry
 * time, a cover that Glide loads from its path, and a mask for one particular originalPath value.
 * Taps on the whole row and taps on its container go to two separate listeners, each given the
 * view, position and item.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.common.ext.setThrottledClick
import com.app.gallery.R
import app.data.entity.RecycledItem
import com.app.gallery.databinding.CleanupxItemRecycledBinding
import gallery.job.JobRegistry
import app.util.DateUtils
import app.ui.base.binding.BindingListAdapter
import com.bumptech.glide.Glide
import app.text.helper.TextBuildHelper
import strings.decode.StringDecoder

class RecycledAdapter : BindingListAdapter<RecycledItem>() {
    interface OnItemClickListener<T : Any> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**
     * Receives only taps on the row's container view, while taps on the row itself go to
     * itemClickListener; when null, container taps do nothing.
     */
    var listener: OnItemClickListener<RecycledItem>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecycledViewHolder(inflater.inflate(R.layout.cleanupx_item_recycled, parent, false))
    }

    inner class RecycledViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(item: Any?) {
            val data = item as RecycledItem
            //being selected
            val selected = JobRegistry.instance.jobs.value?.contains(data) == true
            if (selected) {
                (binding as CleanupxItemRecycledBinding).checkBox.setBackgroundResource(R.drawable.cleanupx_checkbox_selected)
            } else {
                (binding as CleanupxItemRecycledBinding).checkBox.setBackgroundResource(R.drawable.cleanupx_checkbox_unselected)
            }
            //day
            val expiredTime = data.expiresAt
            // The label is rewritten only when expiresAt is set; otherwise the view keeps whatever
            // text it already holds.
            if (expiredTime != null) {
                // The count comes from DateUtils.daysSince on expiresAt as a Long, and the label
                // reads decoded leading text, then the count, then decoded trailing text.
                val day = DateUtils.daysSince(expiredTime.toLong())
                (binding as CleanupxItemRecycledBinding).tvDays.text = TextBuildHelper.setTextFromDecodedBytes(
                    byteArrayOf(),
                    218,
                    (binding as CleanupxItemRecycledBinding).tvDays
                ).append(day.toString())
                    .append(StringDecoder.decode(byteArrayOf(), 220)).toString()
            }
            //cover
            Glide.with((binding as CleanupxItemRecycledBinding).cover).asBitmap().load(data.path)
                .into((binding as CleanupxItemRecycledBinding).cover)
            //origin
            if (data.originalPath == StringDecoder.decode(byteArrayOf(), 241)) {
                (binding as CleanupxItemRecycledBinding).mask.visibility = View.VISIBLE
            }else{
                (binding as CleanupxItemRecycledBinding).mask.visibility = View.GONE
            }
        }

        init {
            itemView.setThrottledClick { view ->
                itemClickListener?.let {
                    // layoutPosition is read when the tap happens, not at bind time, so the index
                    // points at the item this row shows now.
                    val position = layoutPosition
                    it.onItemClick(view, position, adapter.items[position] as RecycledItem)
                }
            }

            (binding as CleanupxItemRecycledBinding).container.setThrottledClick { view ->
                listener?.let {
                    val position = layoutPosition
                    it.onItemClick(view, position, adapter.items[position] as RecycledItem)
                }
            }
        }
    }
}
