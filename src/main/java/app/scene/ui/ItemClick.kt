package app.scene.ui

import android.view.View
import app.main.base.page.listener.ItemClickListener
import app.model.VersionInfo
import app.tools.ToolsViewModel
import app.cache.item.model.ExpiringItem
import app.wifi.connect2.WifiScanViewModel
import app.widget.adapter.BaseQuickAdapter2
import com.vellafen.vest.green23wifi.ui.HomeFragment

class ItemClick(val owner:ItemOwner,val callback: BaseQuickAdapter2):ItemClickListener {
    override fun onItemClick(itemDataView: View, itemDataPosition: Int, itemData: Any) {
        val item = (itemData as VersionInfo)
        if (item is ExpiringItem) {
            (owner.fragment.toolsViewModel.value as ToolsViewModel).handleClick(
                owner.fragment.requireActivity(),
                item
            )
        } else {
            // the flag is read but its value is not used
            val scanHome = HomeFragment.isScanHome
            (owner.fragment.mModel as WifiScanViewModel).startScanFlow(owner.fragment.requireActivity(),item)
            (owner.fragment.viewModel.value as ScenesFragment).notifyItemClick(callback, itemDataPosition, itemData)
        }
    }
}
