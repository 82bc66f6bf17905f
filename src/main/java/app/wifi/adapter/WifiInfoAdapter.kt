/*
 * Shows Wi-Fi access points in a RecyclerView. Each row binds one WifiApInfo through
 * WifiItemWifiInfoBinding and sets a signal icon chosen from signalLevel and securityType. Taps on
 * the whole row and on ivMore both go to the adapter's itemClickListener with the row position and
 * its item.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.receiver.WifiApInfo
import app.permission2.setThrottledClick
import app.ui.base.binding.BindingListAdapter
import app.wifi.R
import app.wifi.databinding.WifiItemWifiInfoBinding

class WifiInfoAdapter : BindingListAdapter<WifiApInfo>() {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        WifiInfoViewHolder(inflater.inflate(R.layout.wifi_item_wifi_info, parent, false))

    inner class WifiInfoViewHolder(view: View) : BindingViewHolder(view) {

        init {
            (binding as WifiItemWifiInfoBinding).apply {
                // layoutPosition is read when the tap happens, so the item looked up matches the
                // row's current place. Nothing happens while no listener is set.
                setThrottledClick(view) { clicked -> itemClickListener?.let { it.onItemClick(clicked, layoutPosition, adapter.items[layoutPosition] as WifiApInfo) } }
                setThrottledClick(ivMore) { clicked -> itemClickListener?.let { it.onItemClick(clicked, layoutPosition, adapter.items[layoutPosition] as WifiApInfo) } }
            }
        }

        override fun bindData(item: Any) {
            val data = item as WifiApInfo
            data.apply {
                (binding as WifiItemWifiInfoBinding).setItem(data)
                // 信号图标展示
                val level = signalLevel
                // A securityType of exactly 1 picks the unlocked icons, and any other value gets a
                // lock.
                val iconId = if (securityType != 1) { // 非开放wifi -> 有锁
                    // The icon suffix runs opposite to the level. For example, level 2 on a locked
                    // network gives wifi_icon_signal_lock_3. Levels outside 1 to 4, including 0,
                    // use the _0 icon.
                    when (level) {
                        1 -> R.drawable.wifi_icon_signal_lock_4
                        2 -> R.drawable.wifi_icon_signal_lock_3
                        3 -> R.drawable.wifi_icon_signal_lock_2
                        4 -> R.drawable.wifi_icon_signal_lock_1
                        else -> R.drawable.wifi_icon_signal_lock_0
                    }
                } else { // 开放wifi -> 无锁
                    when (level) {
                        1 -> R.drawable.wifi_icon_signal_unlock_4
                        2 -> R.drawable.wifi_icon_signal_unlock_3
                        3 -> R.drawable.wifi_icon_signal_unlock_2
                        4 -> R.drawable.wifi_icon_signal_unlock_1
                        else -> R.drawable.wifi_icon_signal_unlock_0
                    }
                }
                (binding as WifiItemWifiInfoBinding).ivSignal.setImageResource(iconId)
            }
        }
    }
}
