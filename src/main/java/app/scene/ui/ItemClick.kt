/*
 * Routes a tap on a VersionInfo list entry: an ExpiringItem goes to the fragment's torchModel as a
 * tool click, and every other item is dispatched as a scan action through the WifiScanViewModel,
 * then refreshed in the adapter.
 */
package app.scene.ui

import android.view.View
import app.ui.base.MenuCallbacks
import app.model.VersionInfo
import app.tools.ToolsViewModel
import app.cache.item.model.ExpiringItem
import app.wifi.connect2.WifiScanViewModel
import com.drakeet.multitype.MultiTypeAdapter as BaseQuickAdapter2
import com.vellafen.vest.green23wifi.ui.HomeFragment

class ItemClick(val owner:ItemOwner,val callback: BaseQuickAdapter2):MenuCallbacks.ItemClickListener<VersionInfo> {
    override fun onItemClick(itemDataView: View, itemDataPosition: Int, itemData: VersionInfo) {
        val item = (itemData as VersionInfo)
        // This type check picks the route, so an ExpiringItem never reaches the scan dispatch or
        // the row update below.
        if (item is ExpiringItem) {
            owner.fragment.torchModel.onToolClick(
                owner.fragment.requireActivity(),
                item
            )
        } else {
            // the flag is read but its value is not used
            val scanHome = HomeFragment.isScanHome
            (owner.fragment.mModel as WifiScanViewModel).dispatchScanAction(owner.fragment.requireActivity(),item)
            owner.fragment.scenesModel.updateItem(callback, itemDataPosition, itemData)
        }
    }
}
