package app.scene.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.list.adapter.ItemAdapter
import app.wifi.common.widget.adapter.ItemClickListener
import app.wifi.connect2.WifiScanViewModel
import app.model.VersionInfo

class AdapterClickListener : ItemClickListener<VersionInfo> {
    val host: ScenesAdapterBinder
    val callback: ItemAdapter
    constructor(host: ScenesAdapterBinder, adapter: ItemAdapter){
        this.host = host
        this.callback = adapter
    }
    override fun onItemClick(v: View, position: Int, data: VersionInfo) {
        val mModel: WifiScanViewModel = host.fragment.mModel as WifiScanViewModel
        val activity: FragmentActivity = host.fragment.requireActivity()
        mModel.handleItem(activity, data)
        host.fragment.scenesViewModel.onSceneItemClick(callback, position, data)
    }

}
