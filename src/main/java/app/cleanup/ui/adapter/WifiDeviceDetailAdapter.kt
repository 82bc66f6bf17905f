/*
 * Shows WifiDeviceDetail rows from a list of KeyValuePair items. Each bind casts the item and
 * writes only its value into valueText.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.cleanup.scenes.LayoutRes
import app.cleanup.scenes.databinding.SceneItemWifiDeviceDetailBinding
import app.model.KeyValuePair

class WifiDeviceDetailAdapter : BindingListAdapter<KeyValuePair>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return WifiDeviceDetailHolder(inflater.inflate(LayoutRes.scenes_item_wifi_device_detail, parent, false))
    }

    inner class WifiDeviceDetailHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: Any?) {
            // Any item other than a KeyValuePair, including null, fails this cast with
            // ClassCastException.
            val item = data as KeyValuePair
            val binding = binding as SceneItemWifiDeviceDetailBinding
            binding.valueText.setText(item.value)
        }
    }
}
