/*
 * Shows one row per WifiState in the wifi state list: a status label chosen by the state's enum
 * ordinal and, for some states, an action button. The holder attaches its click handler once at
 * creation and finds the clicked item from the holder's layout position at click time. Each bind
 * therefore resets both the label and the button visibility, since recycled holders carry the
 * previous row's views.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wifi.common.ext.setThrottledClick
import app.ui.base.binding.BindingListAdapter
import com.vellafen.sceneslib.manager.network.WifiState
import text.codec.ByteStringDecoder
import app.core.text.codec.util.TextDecoder
import app.home.wifi.R
import app.home.wifi.databinding.WifiStateBinding

/**
 * # WifiStateAdapter
 *
 * WifiStateAdapter wifi状态列表
 *
 */
class WifiStateAdapter : BindingListAdapter<WifiState>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v: View = inflater.inflate(R.layout.wifi_item_wifi_state, parent, false)
        return StateHolder(v)
    }


    inner class StateHolder(v: View) : BindingViewHolder(v) {
        
        /**
         * The handler is attached once per holder, not per bind, so it must not capture a bound
         * item; it looks the item up when clicked.
         */
        init {
            (binding as WifiStateBinding).actionButton.setThrottledClick {
                // Clicks do nothing when no listener is registered on the adapter.
                if (itemClickListener != null){
                    val pos = layoutPosition
                    // The item is read from the adapter's list at the click position, so it
                    // reflects the list as laid out at that moment.
                    val item = adapter.items[pos] as WifiState
                    itemClickListener!!.onItemClick(it, pos, item)
                }
            }
        }
        
        override fun bindData(data: Any) {
            val item = data as WifiState
            val binding = this.binding as WifiStateBinding
            // The branch is picked by ordinal, so reordering or inserting WifiState constants
            // changes which label each state shows. Every branch sets button visibility, so a
            // recycled row from a visible-button state does not keep its button.
            when(item.ordinal){
                0 -> {
                    binding.statusText.setText(TextDecoder.decode(byteArrayOf(), 152))
                    binding.actionButton.setVisibility(View.GONE)
                }
                1 -> {
                    binding.statusText.setText(TextDecoder.decode(byteArrayOf(), 224))
                    binding.actionButton.setVisibility(View.GONE)
                }
                2 -> {
                    binding.statusText.setText(ByteStringDecoder.decode(byteArrayOf(), 145))
                    binding.actionButton.setVisibility(View.GONE)
                }
                // Ordinal 3, like 5 and 6, shows the action button with its own decoded label;
                // every other branch hides it.
                3 -> {
                    binding.statusText.setText(ByteStringDecoder.decode(byteArrayOf(), 31))
                    binding.actionButton.setText(ByteStringDecoder.decode(byteArrayOf(), 184))
                    binding.actionButton.setVisibility(View.VISIBLE)
                }
                4 -> {
                    binding.statusText.setText(ByteStringDecoder.decode(byteArrayOf(), 162))
                    binding.actionButton.setVisibility(View.GONE)
                }
                5 -> {
                    binding.statusText.setText(ByteStringDecoder.decode(byteArrayOf(), 211))
                    binding.actionButton.setText(TextDecoder.decode(byteArrayOf(), 238))
                    binding.actionButton.setVisibility(View.VISIBLE)
                }
                6 -> {
                    binding.statusText.setText(ByteStringDecoder.decode(byteArrayOf(), 186))
                    binding.actionButton.setText(TextDecoder.decode(byteArrayOf(), 139))
                    binding.actionButton.setVisibility(View.VISIBLE)
                }
                else -> {
                    binding.statusText.setText(ByteStringDecoder.decode(byteArrayOf(), 182))
                    binding.actionButton.setVisibility(View.GONE)
                }
            }
        }
    }
}
