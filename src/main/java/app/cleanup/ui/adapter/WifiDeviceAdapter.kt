/*
 * Lists KeyValuePair entries in rows inflated from the Wi-Fi device layout, and shows only each
 * pair's value text.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.cleanup.feature.LayoutRes
import app.cleanup.feature.databinding.WifiDeviceItemViews
import app.model.KeyValuePair

class WifiDeviceAdapter : BindingListAdapter<KeyValuePair>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return WifiDeviceHolder(inflater.inflate(LayoutRes.scenes_item_wifi_device, parent, false))
    }

    inner class WifiDeviceHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(item: Any) {
            // The cast throws ClassCastException if the list holds any item that is not a
            // KeyValuePair.
            val data = item as KeyValuePair
            with(binding as WifiDeviceItemViews) {
                // Only the value reaches the row; the pair's key is not shown, and bind is not
                // called on this binding.
                valueView.text = data.value
            }
        }
    }
}
