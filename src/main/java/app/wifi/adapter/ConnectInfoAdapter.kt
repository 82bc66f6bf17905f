/*
 * Implements BaseListAdapter's create and bind hooks: rows inflate wifi_item_connect_info, and
 * binding copies name and address into the holder's text views.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import com.vellafen.module.wifi.R
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The Wi-Fi list's first row: the current connection's network name and IP address. */
class ConnectInfoAdapter : BaseListAdapter<ConnectInfo, ConnectInfoAdapter.ConnectInfoHolder>() {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself, and attaching
     * here too would make it throw.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ConnectInfoHolder =
        ConnectInfoHolder(inflater.inflate(R.layout.wifi_item_connect_info, parent, false))

    override fun onBindViewHolder(holder: ConnectInfoHolder, item: ConnectInfo) {
        holder.name.text = item.name
        holder.address.text = item.address
    }

    class ConnectInfoHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws NullPointerException while the holder is built if the row layout has no
         * view with this id.
         */
        val name: TextView = view.findViewById(R.id.tv_name)!!
        val address: TextView = view.findViewById(R.id.tv_address)!!
    }
}
