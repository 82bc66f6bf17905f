/*
 * Shows each Snapshot as a category row with an expand button, an arrow icon and a title. The
 * arrow points down when the item is enabled and up otherwise. Each bind gives the expand button a
 * new ItemCheckClickListener for this holder and item. The title is one of four decoded texts,
 * chosen by the item's count.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupItemMediaCatogryBinding
import app.store.model.Snapshot
import app.text.codec.StringDecoder
import app.ui.base.binding.BindingListAdapter
import codec.strings.StringCipher

class MediaCategoryAdapter(
    var selectListener: (Boolean, Snapshot, Int) -> Unit
) : BindingListAdapter<Snapshot>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.cleanup_item_media_catogry, parent, false)
        return MediaViewHolder(inflate)
    }

    inner class MediaViewHolder : BindingViewHolder {
        constructor(view: View) : super(view)

        /**
         * Lets code that holds this view holder reach the adapter that encloses it.
         */
        val adapter: MediaCategoryAdapter get() = this@MediaCategoryAdapter

        override fun bindData(item: Any) {
            val data = item as Snapshot
            val binding = getBinding() as CleanupItemMediaCatogryBinding?
            if (data.enabled) {
                binding!!.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_black)
            } else {
                binding!!.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_black)
            }
            // A new listener is set on every bind, replacing the old one, so a recycled row's
            // button refers to the item bound last.
            binding.expandButton.setOnClickListener(
                ItemCheckClickListener(
                    this,
                    data
                )
            )
            val textView: TextView = binding.titleText
            // Only counts 1 to 4 set a title. Any other count leaves the text the view already
            // had.
            when (data.count) {
                1 -> textView.setText(StringCipher.decode(byteArrayOf(), 109))
                2 -> textView.setText(StringDecoder.decode(byteArrayOf(), 5))
                3 -> textView.setText(StringDecoder.decode(byteArrayOf(), 3))
                4 -> textView.setText(StringCipher.decode(byteArrayOf(), 112))
            }
        }
    }
}
