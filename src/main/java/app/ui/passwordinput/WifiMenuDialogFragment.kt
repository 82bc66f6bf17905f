/*
 * Shows a bottom-anchored dialog listing menu actions for one Wi-Fi access point in a four-column
 * grid. newInstance puts the WifiApInfo into the shared Helper store, and onActivityCreated reads
 * a WifiApInfo back from that store. If none is found, the dialog dismisses itself. Otherwise it
 * builds a list of ConnectInfo2 entries and hands it to a MultiTypeAdapter, where each row's
 * clicks go to WifiMenuListener.
 */
package app.ui.passwordinput

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.base.ui.dialog.BaseDialogFragment
import app.base.ui.pull.data.store.Helper
import app.base.util.style.DialogStyleHelper
import app.cache.debug.EventDispatcher
import app.home.wifi.repo.model.ConnectInfo2
import app.wifi.common.ext.setThrottledClick
import app.network.receiver.WifiApInfo
import com.drakeet.multitype.MultiTypeAdapter
import app.text.helper.StringDecoder
import app.wifi.R
import app.wifi.adapter.WifiMenuDelegate
import app.wifi.connect2.WifiScanViewModel
import app.wifi.connect2.WifiViewModelFactory
import app.wifi.databinding.WifiDialogMenuBinding
import common.text.StringCipher

class WifiMenuDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 39)
        }

        fun newInstance(info: WifiApInfo): WifiMenuDialogFragment {
            val fragment = WifiMenuDialogFragment()
            // The info goes into the Helper singleton, not the fragment's arguments, and the !!
            // throws if Helper.instance is null.
            Helper.instance!!.put(StringDecoder.decode(byteArrayOf(), 174), info)
            return fragment
        }
    }

    private lateinit var binding: WifiDialogMenuBinding

    val viewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity asking with this factory
        // get the same WifiScanViewModel.
        ViewModelProvider(requireActivity(), WifiViewModelFactory())
            .get(WifiScanViewModel::class.java)
    }

    /**
     * Stays null until onActivityCreated finds a WifiApInfo in the store.
     */
    var wifiInfo: WifiApInfo? = null

    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(ConnectInfo2::class, WifiMenuDelegate().apply {
                // Every menu row's click is routed to a WifiMenuListener that holds this fragment.
                itemClickListener = WifiMenuListener(this@WifiMenuDialogFragment)
            })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WifiDialogMenuBinding.inflate(inflater, container, false)
        return binding
    }

    override val dialogStyle: Int
        get() = DialogStyleHelper.defaultStyle()

    override fun setupWindow(window: Window) {
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }

    /**
     * Together with the bottom-to-top window animation, this makes the dialog slide up from the
     * screen's bottom edge.
     */
    override val gravity: Int
        get() = Gravity.BOTTOM

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 151))
        wifiInfo = Helper.instance!![StringCipher.decode(byteArrayOf(), 92)] as? WifiApInfo
        // A missing entry, or one that is not a WifiApInfo, closes the dialog before any view is
        // filled.
        val info = wifiInfo ?: return dismissAllowingStateLoss()

        binding.apply {
            wifiInfo = info
            // With four columns, the six-entry list fills two rows (4 + 2) and the three-entry
            // list fills one.
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            cancelButton.setThrottledClick {
                EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 165))
                dismiss()
            }

            val dataList = arrayListOf<ConnectInfo2>().apply {
                // The hidden flag picks between the two fixed sequences of ConnectInfo2 codes.
                if (this@WifiMenuDialogFragment.wifiInfo?.hidden == true) {
                    add(ConnectInfo2(12))
                    add(ConnectInfo2(11))
                    add(ConnectInfo2(9))
                    add(ConnectInfo2(4))
                    add(ConnectInfo2(1005))
                    add(ConnectInfo2(1007))
                } else {
                    add(ConnectInfo2(1008))
                    add(ConnectInfo2(11))
                    add(ConnectInfo2(1005))
                }
            }
            // The lazy adapter is attached only once, so a repeated call reuses it.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = adapter
            }
            adapter.items = dataList
            // The whole list is redrawn because the items list is swapped out entirely.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
