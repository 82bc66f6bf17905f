/*
 * Dialog that runs one Wi-Fi connection attempt and shows its progress. The companion's create
 * writes an access point and an SSID into the shared Helper store, and createBinding reads values
 * back from Helper instead of from fragment arguments. It puts the access point into a
 * ConnectState bound to the layout. onActivityCreated either shows a toast and closes when no
 * access point was read, or starts the connect and a 30-second timeout on ConnectingViewModel. It
 * then observes the view model's LiveData and the global network event stream, each through an
 * observer class that is given this dialog.
 */
package app.connecting.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.pull.data.store.Helper
import app.common.base.ui.dialog.BaseDialogFragment
import app.toast.ToastUtils
import app.wifi.manager.core.databinding.ConnectingBinding
import app.home.wifi.repo.model.ConnectState
import app.wifi.connect2.WifiScanViewModel
import app.wifi.connect2.WifiViewModelFactory
import app.network.receiver.NetworkData
import app.network.receiver.WifiApInfo

class WifiConnectingDialog : BaseDialogFragment() {

    lateinit var binding: ConnectingBinding
    /**
     * Its state field holds the access point read in createBinding, and onActivityCreated checks
     * that field for null.
     */
    val stateHolder = ConnectState()

    var wifiSsid = ""

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; the first
     * access must come after the fragment is attached.
     */
    val ownerViewModel: WifiScanViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiScanViewModel::class.java)
    }
    /**
     * Scoped to this dialog, so it is cleared together with the dialog.
     */
    val connectViewModel: ConnectingViewModel by lazy {
        ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java)
    }
    val wifiViewModel by lazy { ViewModelInitializer() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Helper.instance!! throws if the store was never set up; the as? cast turns a missing or
        // wrongly typed entry into null.
        stateHolder.state.set(
            Helper.instance!!.get(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 21)) as? WifiApInfo
        )
        // Falls back to an empty SSID when the entry is absent or is not a String.
        wifiSsid = Helper.instance!!.get(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 110)) as? String ?: ""
        binding = ConnectingBinding.inflate(
            inflater,
            container,
            false
        )
        binding.setState(stateHolder)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val networkAttribute = stateHolder.state.get()
        // dismissAllowingStateLoss avoids an exception if the fragment state has already been
        // saved.
        if (networkAttribute == null) {
            ToastUtils.showToast(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 63))
            dismissAllowingStateLoss()
        } else {
            connectViewModel.connect(this, networkAttribute, wifiSsid)
            // cancels any running timeout job and starts a new one
            connectViewModel.startTimeout(this, 30000L)
        }
        // These observers are registered even on the dismiss path, and all of them stop when this
        // dialog's lifecycle ends.
        connectViewModel.items.observe(this, ItemListObserver(this))
        connectViewModel.finishedIds.observe(this, AdapterRefreshObserver(this))
        connectViewModel.progress.observe(this, ProgressObserver(this))

        // Connection events come from the process-wide NetworkData singleton rather than from the
        // view model.
        val connectResp = NetworkData.INSTANCE.networkEvent
        connectResp.observe(this, ConnectStateObserver(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    val viewModel: ConnectingViewModel
        get() = connectViewModel

    /** Shows the state the connection reached (a [com.vellafen.sceneslib.manager.network.NetworkState] ordinal). */
    fun changeState(state: Int) {
        // Assigning value notifies AdapterRefreshObserver, so this must be called on the main
        // thread.
        connectViewModel.finishedIds.value = state
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A touch outside the dialog does not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Runs once, when the companion is first loaded.
         */
        init {
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 183)
        }

        /**
         * The values go into the shared Helper singleton, so each new dialog reads whatever the
         * most recent create call stored.
         */
        fun create(wifiApInfo: WifiApInfo, ssid: String): WifiConnectingDialog {
            val holder = Helper.instance!!
            holder.put(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 204), wifiApInfo)
            holder.put(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 51), ssid)
            return WifiConnectingDialog()
        }
    }
}
