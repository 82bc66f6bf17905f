/*
 * Shows each Request2 as a row with a check box, a title taken from its key, and a size line. The
 * size line is built from decoded text followed by the formatted number and unit of the item's
 * timeout. The check box background shows whether the item is enabled. Clicking the check box
 * passes the view, the row position and its item to the adapter's click listener, if one is set.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupItemJunkClassifyBinding
import app.permission2.setThrottledClickListener
import app.store.model.Request2
import app.text.helper.TextBuildHelper
import app.ui.base.binding.BindingListAdapter
import app.framework.base.core.util.format.SizeFormatter
import codec.strings.StringCipher

class JunkClassifyAdapter : BindingListAdapter<Request2>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val inflate = inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false)
        return JunkViewHolder(inflate)
    }

    inner class JunkViewHolder : BindingViewHolder, View.OnClickListener {
        constructor(view: View) : super(view) {
            // The click handler is registered once when the holder is created, not on each bind,
            // so a reused row never piles up listeners.
            setThrottledClickListener(
                (getBinding() as CleanupItemJunkClassifyBinding).checkBox,
                this
            )
        }

        override fun bindData(item: Any) {
            val data = item as Request2
            val binding = getBinding() as CleanupItemJunkClassifyBinding?
            val checkBox: ImageView = binding!!.checkBox
            // Enabled items get the selected round box and all others the normal one, so a
            // recycled row always gets its background reset.
            var backgroundRes: Int
            if (data.enabled) {
                backgroundRes = R.drawable.cleanup_box_round_sel
            } else {
                backgroundRes = R.drawable.cleanup_box_round_nor
            }
            checkBox.setBackgroundResource(backgroundRes)
            binding.titleText.setText(data.key)
            // The text begins with what the helper returns for sizeText, and decoded text is then
            // appended to it.
            var builder: StringBuilder = TextBuildHelper.bindTextViewFromBytes(byteArrayOf(), 70, binding.sizeText)
                .append(StringCipher.decode(byteArrayOf(), 60))
            val formatter = SizeFormatter
            // The number and the unit both come from the same timeout value, so they always
            // describe one amount.
            builder = builder.append(formatter.formatNumber(data.timeout))
            binding.sizeText.setText(builder.append(formatter.formatUnit(data.timeout)).toString())
        }

        override fun onClick(v: View) {
            // The position is read when the click happens, not when the row is bound, so it
            // matches the row's current place in the list.
            val posPTArray = getLayoutPosition()
            val selectListener = this@JunkClassifyAdapter.itemClickListener
            // With no listener set, the click does nothing.
            if (selectListener != null) {
                selectListener.onItemClick(
                    v,
                    posPTArray,
                    adapter.items[posPTArray] as Request2
                )
            }
        }
    }
}
