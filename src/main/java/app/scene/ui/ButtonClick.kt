package app.scene.ui

import android.view.View
import app.main.base.page.listener.ItemClickListener
import app.model.SceneParcel
import app.wifi.connect2.WifiScanViewModel
import app.widget.adapter.BaseQuickAdapter2
import com.vellafen.vest.green23wifi.ui.HomeFragment

class ButtonClick(val owner:ButtonOwner,val callback: BaseQuickAdapter2):ItemClickListener {
    override fun onItemClick(itemDataView: View, itemDataPosition: Int, itemData: Any) {
        val item = itemData as SceneParcel
        // the flag is read but its value is not used
        val scanHome = HomeFragment.isScanHome
        (owner.fragment.mModel as WifiScanViewModel).startScanFlow(owner.fragment.requireActivity(),item)
        (owner.fragment.viewModel.value as ScenesFragment).notifyItemClick(callback, itemDataPosition, itemData)
    }
}
