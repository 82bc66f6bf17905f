/*
 * Turns a list of ConnectInfo2 entries into menu rows for a RecyclerView. onCreateViewHolder
 * inflates one row layout and wraps it in a MenuViewHolder, whose bindData picks an icon and a
 * label from the entry's type code. Each holder sets up its click handler once, when it is
 * created. That handler passes the clicked view, the row position and the item to whatever
 * itemClickListener the base adapter holds.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.wifi.common.ext.setThrottledClick
import app.main.feature.wifi.R
import app.main.feature.wifi.databinding.MenuItemBinding
import app.home.wifi.repo.model.ConnectInfo2
import app.security.text.codec.strings.StringCodec
import obfuscation.strings.StringDecryptor

class WifiMenuDelegate : BindingListAdapter<ConnectInfo2>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView adds the row itself; parent is still passed so
        // the row gets layout params from it.
        val view = inflater.inflate(R.layout.wifi_item_dialog_menu, parent, false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // Registered once per holder, not on each bind; the listener is looked up at click
            // time, so a listener set after holders exist still gets clicks.
            view.setThrottledClick { clicked ->
                itemClickListener?.let { callback ->
                    val position = layoutPosition
                    callback.onItemClick(clicked, position, adapter.items[position] as ConnectInfo2)
                }
            }
        }

        override fun bindData(data: Any) {
            // The type code alone chooses the icon and the label; a type with no branch leaves
            // both views as they were.
            when ((data as ConnectInfo2).type) {
                1005 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_hotspot_info)
                    (binding as MenuItemBinding).label.text = StringCodec.decode(byteArrayOf(), 236)
                }

                1006 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_report_fishing)
                    (binding as MenuItemBinding).label.text = StringDecryptor.decrypt(byteArrayOf(), 64)
                }

                1007 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_disconnect)
                    (binding as MenuItemBinding).label.text = StringDecryptor.decrypt(byteArrayOf(), 115)
                }

                1008 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_password_connect)
                    (binding as MenuItemBinding).label.text = StringDecryptor.decrypt(byteArrayOf(), 210)
                }

                4 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_speed_up)
                    val label = (binding as MenuItemBinding).label
                    // Inline XOR-chained label bytes, unmasked from the last byte down to the first
                    val bytes = ByteArray(12)
                    // Walking down from index 11 to 1, each byte is XORed with the byte before it,
                    // and that earlier byte is only changed on a later step, so each step uses its
                    // original value.
                    var i = 11
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    // Byte 0 has no byte before it, so it is XORed with the fixed value 163
                    // instead.
                    bytes[0] = (163 xor bytes[0].toInt()).toByte()
                    // The twelve unmasked bytes are read as UTF-8 to form the label text.
                    label.text = String(bytes, Charsets.UTF_8)
                }

                9 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_signal_boost)
                    (binding as MenuItemBinding).label.text = StringCodec.decode(byteArrayOf(), 192)
                }

                11 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_security)
                    (binding as MenuItemBinding).label.text = StringCodec.decode(byteArrayOf(), 32)
                }

                12 -> {
                    (binding as MenuItemBinding).icon.setImageResource(R.drawable.wifi_icon_pop_speed_test)
                    (binding as MenuItemBinding).label.text = StringCodec.decode(byteArrayOf(), 8)
                }

            }
        }
    }
}
