/*
 * Shows ContentType items as rows of the cleanup_item_point layout. onCreateViewHolder inflates
 * each row and wraps it in a PointViewHolder. That holder wires its action button once and refills
 * the icon, title and description on every bind. The type keys and the row text come from decoder
 * calls with numeric arguments, not literals. Clicks go to the adapter's itemClickListener with
 * the row's position and item.
 */
package app.cleanup.point.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.CleanupItemPointBinding as BaseTab
import app.common.codec.text.strings.StringDecoder
import app.model.ContentType
import app.wifi.common.ext.setThrottledClick
import app.ui.base.binding.BindingListAdapter
import textcodec.bytes.ByteStringDecoder

class PointCleanupAdapter :
    BindingListAdapter<ContentType>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.cleanup_item_point, parent, false)
        return PointViewHolder(view)
    }

    /**
     * Inner so the click handler can reach the adapter's itemClickListener and item list.
     */
    inner class PointViewHolder(view: View) : BindingViewHolder(view) {
        init {
            val b = binding as BaseTab

            // Set once per holder rather than in bindData; layoutPosition is read at click time,
            // so a recycled holder reports the item it currently shows, and nothing happens when
            // no listener is set.
            b.actionButton.setThrottledClick { v ->
                itemClickListener?.onItemClick(
                    v,
                    layoutPosition,
                    this@PointCleanupAdapter.adapter.items[layoutPosition] as ContentType
                )
            }
        }

        /**
         * Any item that is not a ContentType makes this cast throw ClassCastException.
         */
        override fun bindData(data: Any) {
            val item = data as ContentType

            // Branches are compared top to bottom and the first equal one wins; a type matching
            // none sets nothing, so a reused row keeps the previous item's icon and text.
            when (item.type) {
                ByteStringDecoder.decode(byteArrayOf(), 222) -> {
                    val b = binding as BaseTab
                    b.icon.setImageResource(R.drawable.cleanup_icon_point_win)

                    b.title.text = ByteStringDecoder.decode(byteArrayOf(), 231)
                    b.description.text = ByteStringDecoder.decode(byteArrayOf(), 147)
                }

                StringDecoder.decode(byteArrayOf(), 222) -> {
                    val b = binding as BaseTab
                    b.icon.setImageResource(R.drawable.cleanup_icon_point_win)

                    b.title.text = StringDecoder.decode(byteArrayOf(), 177)
                    b.description.text = ByteStringDecoder.decode(byteArrayOf(), 236)
                }

                StringDecoder.decode(byteArrayOf(), 177) -> {
                    val b = binding as BaseTab
                    b.icon.setImageResource(R.drawable.cleanup_icon_point_notify)

                    b.title.text = ByteStringDecoder.decode(byteArrayOf(), 196)
                    b.description.text = ByteStringDecoder.decode(byteArrayOf(), 160)
                }

                ByteStringDecoder.decode(byteArrayOf(), 119) -> {
                    val b = binding as BaseTab
                    b.icon.setImageResource(R.drawable.cleanup_icon_point_clean_alert)

                    b.title.text = ByteStringDecoder.decode(byteArrayOf(), 203)
                    b.description.text = ByteStringDecoder.decode(byteArrayOf(), 70)
                }

                ByteStringDecoder.decode(byteArrayOf(), 216) -> {
                    val b = binding as BaseTab
                    b.icon.setImageResource(R.drawable.cleanup_icon_point_auto_clean)

                    b.title.text = StringDecoder.decode(byteArrayOf(), 16)
                    b.description.text = ByteStringDecoder.decode(byteArrayOf(), 231)
                }
            }
        }
    }
}
