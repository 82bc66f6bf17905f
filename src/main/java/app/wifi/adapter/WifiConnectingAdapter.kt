/*
 * Builds list rows for networks shown as connecting: it inflates the row layout, wraps it in
 * ConnectingViewHolder, and each bind passes the NetworkAttribute to the row binding and stores
 * the row's position in that item.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.wifi.repo.model.NetworkAttribute
import app.ui.base.binding.BindingListAdapter
import com.vellafen.module.wifi.R
import com.vellafen.module.wifi.databinding.WifiItemConnectingBinding

class WifiConnectingAdapter : BindingListAdapter<NetworkAttribute>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false lets RecyclerView attach the row itself; the parent only supplies layout
        // params.
        val view = inflater.inflate(
            R.layout.wifi_item_connecting, parent, false
        )
        return ConnectingViewHolder(view)
    }

    inner class ConnectingViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: Any) {
            (binding as WifiItemConnectingBinding).setItem(data as NetworkAttribute)
            // Rewritten on every bind, so index holds the position at the last bind, possibly
            // NO_POSITION (-1).
            data.index = adapterPosition
        }
    }

}
