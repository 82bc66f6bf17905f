/*
 * Shows VersionInfo entries as home menu rows and forwards taps to the supplied listener. Items
 * that are also ExpiringItem get a title picked from a fixed table keyed by their type. Other
 * items take their title, icon and optional subtitle from the scene controller registered for
 * their type, or a decoded fallback title when there is no controller. In every branch that sets
 * an icon, priority is passed as the drawable resource id.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cache.item.model.ExpiringItem
import app.menu.views.HomeItemViews
import app.model.VersionInfo
import app.wifi.common.ext.setThrottledClick
import app.strings.decode.StringDecoder
import app.ui.base.MenuCallbacks
import app.ui.base.binding.BindingListAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.decode.StringCipher

class HomeMenuAdapter(
    private val listener: MenuCallbacks.ItemClickListener<VersionInfo>,
) : BindingListAdapter<VersionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HomeViewHolder(inflater.inflate(R.layout.wifi_item_menu_home, parent, false))
    }

    inner class HomeViewHolder constructor(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(o: Any) {
            val item = o as VersionInfo
            (binding as HomeItemViews).item = item
            // ExpiringItem entries never consult ScenesManager; their type alone picks the title.
            if (item is ExpiringItem) {
                (binding as HomeItemViews).icon.setImageResource(item.priority)
                val info = item
                (binding as HomeItemViews).title.text = when (info.type) {
                    611 -> StringDecoder.decode(byteArrayOf(), 188)
                    411 -> StringCipher.decode(byteArrayOf(), 64)
                    711 -> StringDecoder.decode(byteArrayOf(), 208)
                    811 -> StringCipher.decode(byteArrayOf(), 60)
                    211 -> StringCipher.decode(byteArrayOf(), 161)
                    511 -> StringDecoder.decode(byteArrayOf(), 66)
                    311 -> StringDecoder.decode(byteArrayOf(), 116)
                    111 -> StringCipher.decode(byteArrayOf(), 122)
                    else -> ""
                }
            } else {
                val controller = ScenesManager.getInstance().getController(item.type)
                if (controller == null) {
                    (binding as HomeItemViews).title.text = StringCipher.decode(byteArrayOf(), 194)
                } else {
                    (binding as HomeItemViews).icon.setImageResource(item.priority)
                    (binding as HomeItemViews).title.text = controller.sceneInfo.title
                    val subtitle = controller.sceneInfo.subtitle
                    // The subtitle is shown only when the item is flagged cached and the
                    // controller supplies non-empty text. Otherwise it is set to GONE so that it
                    // takes no layout space.
                    if (item.cached && subtitle.isNotEmpty()) {
                        (binding as HomeItemViews).subtitleView.visibility = View.VISIBLE
                        (binding as HomeItemViews).subtitleView.text = subtitle
                    } else {
                        (binding as HomeItemViews).subtitleView.visibility = View.GONE
                    }
                }
            }
        }


        init {
            // The clicked entry is read from items at the current layoutPosition rather than
            // captured at bind time.
            itemView.setThrottledClick { v ->
                val position = layoutPosition
                val item = adapter.items[position] as VersionInfo
                listener.onItemClick(v, position, item)
            }
        }
    }

}
