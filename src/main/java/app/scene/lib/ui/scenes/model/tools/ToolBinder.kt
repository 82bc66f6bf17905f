package app.scene.lib.ui.scenes.model.tools

import android.view.View
import app.cache.item.model.ExpiringItem
import app.tools.ToolsViewModel
import app.ui.base.MenuCallbacks
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

/**
 * A tools grid tile's click: the fragment's model runs the tool, then the grid is redrawn (the flashlight tile
 * shows whether the torch is on).
 */
class ToolBinder(
    private val fragment: ToolsFragment,
    private val adapter: MultiTypeAdapter,
) : MenuCallbacks.ItemClickListener<ExpiringItem> {

    override fun onItemClick(view: View, position: Int, item: ExpiringItem) {
        (fragment.mModel as ToolsViewModel).onToolClick(view.context, item)
        adapter.notifyItemChanged(position)
    }
}
