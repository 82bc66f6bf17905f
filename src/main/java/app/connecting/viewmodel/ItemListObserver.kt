/*
 * Each time the list changes, the steps go into the dialog's adapter, which is attached to the
 * recycler view once, and then every row is redrawn.
 */
package app.connecting.viewmodel

import androidx.lifecycle.Observer
import app.home.wifi.repo.model.NetworkAttribute

/** Shows the connecting steps in the dialog's list. */
class ItemListObserver(private val dialog: WifiConnectingDialog) : Observer<List<NetworkAttribute>> {
    override fun onChanged(value: List<NetworkAttribute>) {
        val adapter = dialog.wifiViewModel
        adapter.items = value
        // The adapter is attached only on the first list; later lists reuse it and rely on the
        // notify below.
        if (dialog.binding.recyclerView.adapter == null) {
            dialog.binding.recyclerView.adapter = adapter
        }
        adapter.notifyDataSetChanged()
    }
}
