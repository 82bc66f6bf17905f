/*
 * Shows scene entries in a RecyclerView list: each SceneParcel row is inflated from a menu layout,
 * bound to the scene that ScenesManager returns for its type, and reports throttled taps to the
 * supplied ItemClickListener. Binding goes through BaseTab, showing the scene title and an icon
 * resource taken from the parcel.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SceneParcel
import app.wifi.common.ext.setThrottledClick
import app.ui.base.binding.BindingListAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.menu.R
import app.menu.databinding.BaseTab
import app.ui.base.MenuCallbacks
import common.codec.StringDecoder

class HomeMenuAdapter2(val clickListener: MenuCallbacks.ItemClickListener<SceneParcel>) : BindingListAdapter<SceneParcel>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = layoutInflater.inflate(R.layout.wifi_item_menu_home_plus, parent, false)
        return ItemViewHolder(layout)
    }

    inner class ItemViewHolder(rootView: View) : BindingViewHolder(rootView) {
        init {
            rootView.setThrottledClick {
                // layoutPosition is read when the tap happens, not when the row is bound, so the
                // item passed is the one at the row's current place in adapter.items.
                clickListener.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as SceneParcel)
            }
        }

        override fun bindData(data: Any) {
            val item = data as SceneParcel
            val scene = ScenesManager.getInstance().getScene(item.type)
            // With no scene for the type, only the name text is set and the method returns, so the
            // icon is left as it was.
            if (scene == null) {
                (binding as BaseTab).nameText!!.text = StringDecoder.decode(byteArrayOf(), 30)
                return
            }
            (binding as BaseTab).icon!!.setImageResource(item.priority)
            (binding as BaseTab).nameText!!.text = scene.sceneInfo.title
            // Read but not used further
            val resultCallback = scene.resultCallback
        }
    }
}
