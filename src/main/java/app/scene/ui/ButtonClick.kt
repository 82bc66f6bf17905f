/*
 * Handles a tap on a scene list entry: the fragment's mModel, cast to WifiScanViewModel,
 * dispatches a scan action for the tapped SceneParcel, then scenesModel updates that row through
 * the adapter.
 */
package app.scene.ui

import android.view.View
import app.ui.base.MenuCallbacks
import app.model.SceneParcel
import app.wifi.connect2.WifiScanViewModel
import com.drakeet.multitype.MultiTypeAdapter as BaseQuickAdapter2
import com.vellafen.vest.green23wifi.ui.HomeFragment

class ButtonClick(val owner:ItemOwner,val callback: BaseQuickAdapter2):MenuCallbacks.ItemClickListener<SceneParcel> {
    override fun onItemClick(itemDataView: View, itemDataPosition: Int, itemData: SceneParcel) {
        val item = itemData as SceneParcel
        // the flag is read but its value is not used
        val scanHome = HomeFragment.isScanHome
        (owner.fragment.mModel as WifiScanViewModel).dispatchScanAction(owner.fragment.requireActivity(),item)
        // Runs only after the dispatch, with the position the click reported, so the row shown
        // reflects the item after the action.
        owner.fragment.scenesModel.updateItem(callback, itemDataPosition, itemData)
    }
}
