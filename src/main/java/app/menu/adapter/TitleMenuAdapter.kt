/*
 * Binds title rows of a RecyclerView list: each row is inflated from the title layout, and on bind
 * its title text is cleared to null, so no text comes from the bound item.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.EmptyMarker
import app.ui.base.binding.BindingListAdapter
import androidx.fragment.app.FragmentActivity
import app.menu.databinding.TitleBinding
import app.menu.R

class TitleMenuAdapter(
    val titleProvider: FragmentActivity,
    progress: Any? = null
) :
    BindingListAdapter<EmptyMarker>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = layoutInflater.inflate(R.layout.wifi_item_menu_title, parent, false)
        return TitleViewHolder(layout)
    }

    inner class TitleViewHolder(rootView: View) : BindingViewHolder(rootView) {
        override fun bindData(data: Any) {
            // The cast throws ClassCastException if any item other than an EmptyMarker is bound.
            data as EmptyMarker
            (binding as TitleBinding).titleText.text = null
        }
    }
}
