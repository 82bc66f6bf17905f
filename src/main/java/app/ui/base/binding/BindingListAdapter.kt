/*
 * Base list adapter whose rows are BindingHolder instances. Binding a row passes the item to the
 * holder and then applies its bindings at once.
 */
package app.ui.base.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.BindingHolder
import app.ui.base.MenuCallbacks

abstract class BindingListAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    /** Told of clicks on a row's views, with the row's position and item. */
    var itemClickListener: MenuCallbacks.ItemClickListener<T>? = null


    abstract inner class BindingViewHolder(view: View) : BindingHolder(view)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingHolder).apply {
            bindData(item)
            // Applying now rather than on the next frame stops a recycled row from showing the
            // previous item.
            binding?.executePendingBindings()
        }

    }
}
