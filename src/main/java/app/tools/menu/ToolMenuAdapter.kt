/*
 * Shows each ExpiringItem as a tool tile in a RecyclerView list built on BindingListAdapter.
 * onCreateViewHolder inflates one tile layout per row and wraps it in ToolMenuViewHolder, which
 * wires its click handler once; bindData then runs on every bind to fill the icon, title and
 * background. The item's type code picks the title and colour, and one code also picks the icon
 * from the global torchOn flag, so that tile shows the torch state read at bind time.
 */
package app.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.strings.StringDecoder
import app.base.common.ext.setThrottledClick
import app.tools.R
import app.ToolIconRes
import app.tools.databinding.ToolMenuItemBinding
import app.camera.torchOn
import app.cache.item.model.ExpiringItem
import app.ui.base.binding.BindingListAdapter
import imageload.extensions.loadDrawable
import textcodec.runtime.ByteStringDecoder

class ToolMenuAdapter :
    BindingListAdapter<ExpiringItem>() {
    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanupx_tools_item_menu,group,false)
        return ToolMenuViewHolder(view)
    }

    inner class ToolMenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // The listener is set once per holder, not per bind, so recycled rows never stack
            // handlers; layoutPosition is read at click time, so the item passed on is whatever
            // the adapter's list holds at that position when tapped.
            itemView.setThrottledClick {
                itemClickListener?.onItemClick(
                    view = it, position = layoutPosition, item = adapter.items[layoutPosition] as ExpiringItem
                )
            }
        }

        /**
         * data must be an ExpiringItem; any other type fails the cast with a ClassCastException.
         */
        override fun bindData(data: Any) {
            val item = data as ExpiringItem
            val binding = binding<ToolMenuItemBinding>()
            // Every type first gets the item's own drawable; only the 511 branch may replace it
            // below.
            binding.icon.loadDrawable(
                item.priority
            )

            // The tool type code picks the tile's title and background colour
            when (item.type) {
                111 -> {
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 237))
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB or a named colour and throws
                    // IllegalArgumentException for any other text.
                    binding.background.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 226))
                    )
                }
                211 -> {
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 59))
                    binding.background.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 37))
                    )
                }
                311 -> {
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 108))
                    binding.background.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 253))
                    )
                }
                411 -> {
                    binding.title.setText(ByteStringDecoder.decode(byteArrayOf(), 223))
                    binding.background.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 195))
                    )
                }
                511 -> {
                    binding.title.setText(ByteStringDecoder.decode(byteArrayOf(), 42))
                    binding.background.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 81))
                    )

                    // Flashlight tile shows the closed icon while the torch is off
                    if(torchOn){
                        // Reloading the item's own drawable matters for a recycled holder whose
                        // icon may still be the closed flashlight from an earlier bind.
                        binding.icon.loadDrawable(
                            item.priority
                        )
                    }else{
                        binding.icon.loadDrawable(
                            ToolIconRes.cleanup_icon_tools_flashlight_close,
                        )
                    }

                }
                611 -> {
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 26))
                    binding.background.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 91))
                    )
                }
                711 -> {
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 153))
                    binding.background.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 193))
                    )
                }
                811 -> {
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 207))
                    binding.background.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 155))
                    )
                }
                else -> {
                    // Any code not listed, including unexpected ones, falls back here, so every
                    // branch sets both title and background and a recycled tile never keeps a
                    // previous row's text or colour.
                    binding.title.setText(ByteStringDecoder.decode(byteArrayOf(), 236))
                    binding.background.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 111))
                    )
                }
            }
        }
    }

}
