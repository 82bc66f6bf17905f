/*
 * Lists cleanup menu entries built from TypedValue2 values, each row with an icon background,
 * title, detail text and action button. MenuViewHolder passes throttled row clicks to the
 * adapter's itemClickListener with the view, position and item. bindData puts the row in one of
 * two states depending on the entry's extra size: with no size or a zero size the row is not
 * clickable and the button loses its background, otherwise the title gains a formatted size and
 * the button gets the selected shape.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.model.TypedValue2
import app.framework.base.core.util.format.SizeFormatter
import app.feature.R
import app.feature.databinding.CleanupItemMenuBinding
import app.permission2.setThrottledClick
import app.ui.base.binding.BindingListAdapter

class MenuItemAdapter : BindingListAdapter<TypedValue2>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            layoutInflater.inflate(R.layout.cleanup_item_menu, parent, false)
        return MenuViewHolder(itemView)
    }

    inner class MenuViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // Position and item are read when the tap happens, not at bind time, so the callback
            // matches the row's current content.
            setThrottledClick(itemView) {
                itemClickListener?.run {
                    val position = layoutPosition
                    onItemClick(it, position, adapter.items[position] as TypedValue2)
                }
            }
        }

        override fun bindData(data: Any) {
            data as TypedValue2
            val binding = binding as CleanupItemMenuBinding
            // The index field is used directly as a drawable resource id.
            binding.iconBg.setBackgroundResource(data.index)
            val size = data.extra?.size
            // Entries without a known size can't be acted on
            if (size == null || size == 0L) {
                binding.titleText.text = data.label
                binding.actionBtn.run {
                    text = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 190)
                    background = null
                }
                // Set in both branches because a recycled row would otherwise keep the flag from
                // its last item.
                itemView.isClickable = false
            } else {
                val formatter = SizeFormatter
                // The title is the label, then a fixed text piece, then the size number and unit.
                binding.titleText.text =
                    "${data.label}${oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 208)}" +
                        "${formatter.formatNumber(size)}${formatter.formatUnit(size)}"
                itemView.isClickable = true
                binding.actionBtn.run {
                    text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 0)
                    setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                }
            }
            // The detail text is set in both states.
            binding.detailText.text = data.detail
        }
    }
}
