/*
 * Shows VersionInfo entries as header menu rows and forwards taps to the supplied listener.
 * Binding looks up a scene controller by the item's type and uses it to choose between the scene's
 * title with an icon and a decoded fallback title. Clicks re-read the item from the adapter list
 * by its position.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.model.VersionInfo
import app.menu.views.MenuItemViews
import app.wifi.common.ext.setThrottledClick
import app.strings.decode.StringDecoder
import app.module.base.AppHolder
import app.ui.base.MenuCallbacks
import app.ui.base.binding.BindingListAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class HeaderMenuAdapter (
    private val listener: MenuCallbacks.ItemClickListener<VersionInfo>,
) : BindingListAdapter<VersionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return HeaderViewHolder(inflater.inflate(R.layout.wifi_item_menu_header, parent, false))
    }

    inner class HeaderViewHolder constructor(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(o: Any) {
            val item = o as VersionInfo
            (binding as MenuItemViews).item = item
            val controller = ScenesManager.getInstance().getController(item.type)
            // When no controller is registered for this type, only a decoded fallback title is set
            // and the icon background is not touched.
            if (controller == null) {
                (binding as MenuItemViews).title.text = StringDecoder.decode(byteArrayOf(), 60)
            } else {
                (binding as MenuItemViews).icon.background = AppHolder.getContext().resources.getDrawable(item.priority, null)
                val info = controller.sceneInfo
                (binding as MenuItemViews).title.text = info.title
            }
        }



        init {
            // The item is looked up from items at layoutPosition when the click happens, so the
            // listener gets whatever entry sits at that position at that moment.
            itemView.setThrottledClick { v ->
                val position = layoutPosition
                val item = adapter.items[position] as VersionInfo
                listener.onItemClick(v, position, item)
            }
        }
    }

}
