package app.ui.passwordinput

import android.view.View
import app.home.wifi.repo.model.ConnectInfo2
import app.ui.base.MenuCallbacks

/** A tap on a Wi-Fi menu cell: the scan view model runs the cell's action for the menu's access point, then the menu closes. */
class WifiMenuListener(private val fragment: WifiMenuDialogFragment) : MenuCallbacks.ItemClickListener<ConnectInfo2> {
    override fun onItemClick(view: View, position: Int, item: ConnectInfo2) {
        fragment.viewModel.dispatchScanAction(fragment.requireActivity(), item, fragment.wifiInfo)
        fragment.dismissAllowingStateLoss()
    }
}
