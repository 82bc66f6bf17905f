/*
 * Handles clicks on VersionInfo rows by starting a scan action for the clicked item, then having
 * the fragment's scenes view model refresh that row in the adapter.
 */
package app.scene.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.ui.base.MenuCallbacks.ItemClickListener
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
        // The cast throws if the fragment's model is not a WifiScanViewModel.
        val mModel: WifiScanViewModel = host.fragment.mModel as WifiScanViewModel
        val activity: FragmentActivity = host.fragment.requireActivity()
        mModel.dispatchScanAction(activity, data)
        host.fragment.scenesViewModel.updateItem(callback, position, data)
    }

}
