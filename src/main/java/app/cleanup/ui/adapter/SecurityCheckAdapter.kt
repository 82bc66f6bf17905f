/*
 * Lists TypedItem entries in rows inflated from the security-check layout. Binding a row first
 * gives the item to the layout binding, then writes the row's adapter position into the item.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.cleanup.feature.LayoutRes
import app.cleanup.feature.databinding.SecurityCheckItemViews
import app.model.TypedItem

class SecurityCheckAdapter : BindingListAdapter<TypedItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return SecurityCheckHolder(inflater.inflate(LayoutRes.scenes_item_security_check, parent, false))
    }

    inner class SecurityCheckHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(item: Any) {
            val data = item as TypedItem
            with(binding as SecurityCheckItemViews) {
                bind(data)
                // The item itself is changed each time its row binds, so its index follows the
                // row's latest adapter position.
                data.index = adapterPosition
            }
        }
    }
}
