/*
 * Shows the current Wi-Fi connection followed by the scanned networks in a pull-to-refresh list,
 * and sends taps to detail dialogs, connect flows or Wi-Fi state actions. Each resume asks
 * NetworkManager to refresh the connection and start a scan. Its two LiveData streams are merged
 * in initObserver into one item list, posted to the activity-scoped view model and handed to a
 * MultiTypeAdapter whose binders carry the two click listeners. A pull-to-refresh calls the view
 * model's refresh and reloads the ad, and the spinner stops when a new scan list arrives.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.MenuCallbacks
import com.vellafen.baselib.base.mvvm.WifiBaseFragment
import com.vellafen.baselib.helper.SettingsHelper
import app.device.WifiHelper
import app.device.launchInScope
import com.vellafen.baselib.util.ResUtil
import com.vellafen.module.wifi.R
import com.vellafen.module.wifi.connect.WifiConnector
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding
import com.vellafen.module.wifi.log.WifiLog
import app.wifi.adapter.WifiInfoAdapter as WifiItemBinder
import app.wifi.adapter.WifiStateAdapter as WifiStateBinder
import app.wifi.adapter.ConnectInfoAdapter
import app.ui.passwordinput.WifiMenuDialogFragment as WifiDetailDialog
import app.connecting.viewmodel.WifiConnectingDialog as WifiConnectDialog
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkManager
import com.vellafen.sceneslib.manager.network.WifiItem
import com.vellafen.sceneslib.manager.network.WifiState
import com.shield.builder.text.StringAppender
import com.shield.cipher.text.StringCipher
import app.toast.ToastUtils
import guard.text.TextCipher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment : WifiBaseFragment<WifiListViewModel, WifiFragmentWifiListBinding>() {

    /**
     * Holds the coroutine that last pushed a list into the adapter, so a newer list can cancel an
     * update that has not run yet.
     */
    private var scanJob: Job? = null


    var lastScanTime: Long = 0

    /**
     * Built on first access, in the wifiList observer, by which time the listener fields below
     * have been set. If it were read during construction, the binders would receive null
     * listeners.
     */
    val factoryLazy: Lazy<MultiTypeAdapter> = lazy {
        MultiTypeAdapter().also {
            it.register(
                WifiItem::class,
                WifiItemBinder().also {
                    it.itemClickListener = itemClickListener
                }
            )


            it.register(
                WifiState::class, WifiStateBinder().also {
                    it.itemClickListener = stateChangeListener
                }

            )

            // No click listener is attached to the current-connection binder here, unlike the
            // other two row types.
            it.register(ConnectInfo::class, ConnectInfoAdapter())

        }
    }
    /**
     * A tap on the row's more icon only opens the detail dialog. Any other tap on a network row
     * starts one of three connect paths.
     */
    private val itemClickListener = object : MenuCallbacks.ItemClickListener<WifiItem> {
        override fun onItemClick(view: View, position: Int, wifiInfo: WifiItem) {
            if (view.id == R.id.item_wifi_info_more_iv) {
                val tag = StringCipher.decode(byteArrayOf(), 166)
                val builder = StringBuilder()
                StringAppender.appendWithPosition(byteArrayOf(), 119, builder, position)
                WifiLog.log(
                    tag,
                    builder.append(StringCipher.decode(byteArrayOf(), 66)).append(wifiInfo).toString()
                )
                // This dialog goes to parentFragmentManager, while the connect-path dialogs below
                // use the activity's supportFragmentManager.
                WifiDetailDialog.newInstance(
                    wifiInfo
                ).show(parentFragmentManager, StringCipher.decode(byteArrayOf(), 78))
            } else {
                val tag = TextCipher.decode(byteArrayOf(), 33)
                val builder = StringBuilder()
                StringAppender.appendWithIndex(byteArrayOf(), 202, builder, position)
                WifiLog.log(
                    tag,
                    builder.append(StringCipher.decode(byteArrayOf(), 224)).append(wifiInfo).toString()
                )
                val activity = requireActivity()
                // A toast is shown in both cases, with a different message for secured and open
                // networks.
                if (wifiInfo.secured)
                    ToastUtils.showToast(StringCipher.decode(byteArrayOf(), 149))
                else {
                    ToastUtils.showToast(TextCipher.decode(byteArrayOf(), 250))
                }
                // Secured networks take precedence: they are recorded in connectRecorder and then
                // open the detail dialog, even if hidden is also true.
                if (wifiInfo.secured) {
                    val s1 = TextCipher.decode(byteArrayOf(), 252)
                    val s2 = StringCipher.decode(byteArrayOf(), 200)
                    WifiLog.connectRecorder.record("$s1 $s2")
                    WifiDetailDialog.newInstance(
                        wifiInfo
                    ).show(activity.supportFragmentManager, TextCipher.decode(byteArrayOf(), 239))
                } else if (wifiInfo.hidden || wifiInfo.securityType == 1) {
                    WifiLog.log(
                        TextCipher.decode(byteArrayOf(), 111),
                        StringCipher.decode(byteArrayOf(), 135)
                    )
                    WifiConnectDialog.create(
                        wifiInfo,
                        ""
                    ).show(activity.supportFragmentManager, StringCipher.decode(byteArrayOf(), 111))
                } else {
                    WifiLog.log(
                        TextCipher.decode(byteArrayOf(), 192),
                        StringCipher.decode(byteArrayOf(), 214)
                    )
                    // Any remaining open, visible network is connected directly, with no dialog.
                    WifiConnector.connect(activity, wifiInfo)
                }
            }
        }
    }

    private val stateChangeListener = object : MenuCallbacks.ItemClickListener<WifiState> {
        override fun onItemClick(view: View, position: Int, wifiState: WifiState) {
            WifiLog.log(
                TextCipher.decode(byteArrayOf(), 158),
                TextCipher.decode(byteArrayOf(), 205) + wifiState
            )
            // dispatches on the state's position in WifiState
            when (wifiState.ordinal) {
                // Ordinal 5 opens system settings and 6 asks the view model for location through
                // the host activity. Ordinals 3 and 7, and every other ordinal, enable Wi-Fi with
                // setWifiEnabled2(true).
                5 -> {
                    SettingsHelper.openSettings()
                }
                6 -> {
                    mModel.requestLocation(requireActivity())
                }
                3, 7 -> {
                    WifiHelper.setWifiEnabled2(true)
                }
                else -> {
                    WifiHelper.setWifiEnabled2(true)
                }
            }
        }
    }

    /**
     * Loads an ad into adContainer from the activity and a string built from a one-byte array. The
     * same steps run again on every pull-to-refresh.
     */
    override fun initData() {
        val activity = requireActivity()
        // decodes the inline key: each byte is xor-chained with the one before it
        val bs = ByteArray(1)
        // With a single-byte array this loop body never runs, so only the step on bs[0] takes
        // effect.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (138.toByte().toInt() xor bs[0].toInt()).toByte()
        val s = String(bs, Charsets.UTF_8)
        mModel.loadAd(activity, s, mBinding.adContainer)
    }

    override fun initObserver() {
        super.initObserver()
        // Acts purely as a trigger: either source firing sets true, and the observer then reads
        // the latest value of both sources.
        val connectChanged = MediatorLiveData<Boolean>()
        connectChanged.addSource(
            NetworkManager.getInstance().connectInfoData,
            Observer<ConnectInfo> {
                connectChanged.value = true
            }
        )
        connectChanged.addSource(
            NetworkManager.getInstance().wifiListData,
            Observer<List<WifiItem>> {
                // The arrival of a scan list ends the refresh spinner through the refreshing
                // observer below.
                mModel.refreshing.value = false
                connectChanged.value = true
            })
        connectChanged.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == true) {
                val connectInfo =
                    NetworkManager.getInstance().connectInfoData.value // 1.获取当前连接
                val wifiList = NetworkManager.getInstance().wifiListData.value
                val listModel = mModel
                WifiLog.log(
                    TextCipher.decode(byteArrayOf(), 183),
                    StringCipher.decode(byteArrayOf(), 51)
                )
                // postValue works from any thread, so the list is published whatever dispatcher
                // launchInScope uses. Rapid emissions may collapse into the last posted value.
                listModel.launchInScope {
                    val items = ArrayList<Any>()
                    // The connection comes first. For example, one connection and four scanned
                    // networks give five items, with the ConnectInfo at index 0. If both sources
                    // are null, an empty list is posted and the recycler is cleared.
                    if (connectInfo != null) {
                        items.add(connectInfo)
                    }
                    if (wifiList != null) {
                        items.addAll(wifiList)
                    }
                    listModel.wifiList.postValue(items)
                }
            }
        })
        mModel.wifiList.observe(viewLifecycleOwner, Observer { wifiList ->
            scanJob?.cancel()
            // Cancelling first means only the newest list is applied when several arrive before
            // the scope runs the previous job.
            scanJob = scope.launch {
                val adapter = factoryLazy.value
                val recyclerView = mBinding.recyclerView
                // The adapter is attached on the first list only, and later lists just replace its
                // items.
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = adapter
                }
                adapter.items = wifiList
                // Rebinds every row, because there is no diffing between the old and new lists.
                adapter.notifyDataSetChanged()
            }
        })
        mModel.refreshing.observe(viewLifecycleOwner, Observer {
            // Any emitted value, true or false, stops the spinner. The swipe gesture itself is
            // what starts it.
            mBinding.refreshLayout.isRefreshing = false
        })
    }

    override fun initView() {
        // These flags exist from API 23. They draw dark status-bar icons and lay the content out
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.decorView?.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
        mBinding.toolBar.toolbarLayout.setBackgroundResource(R.color.white)
        mBinding.toolBar.toolbar.apply {
            title = TextCipher.decode(byteArrayOf(), 132)
            setTitleTextColor(
                ResourcesCompat.getColor(ResUtil.getResources(), R.color.OpenColorTextBlack, null)
            )
            navigationIcon =
                ResUtil.getResources().getDrawable(R.drawable.wifi_icon_back_black, null)
            setNavigationOnClickListener {
                // The fragment does not navigate back itself. Whatever observes backEvent on the
                // shared view model handles it.
                mModel.backEvent.value = true
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WifiListFragment.context)
        }
        mBinding.refreshLayout.apply {
            setColorSchemeResources(R.color.WifiColorGreen)
            setOnRefreshListener {
                // The data reload and the ad reload are both triggered on every swipe.
                mModel.refresh()
                val activity = requireActivity()
                // decodes the inline key: each byte is xor-chained with the one before it
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (138.toByte().toInt() xor bs[0].toInt()).toByte()
                val s = String(bs, Charsets.UTF_8)
                mModel.loadAd(
                    activity,
                    s,
                    mBinding.adContainer
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from system settings or a dialog, so the
        // connection and the scan results reach the merged LiveData again.
        NetworkManager.getInstance().updateConnectInfo()
        NetworkManager.getInstance().startScan()
    }

    override fun getViewModel(): WifiListViewModel {
        // Scoped to the activity, so the view model outlives this fragment's view and is shared
        // with other fragments of the same activity that use the same class.
        return ViewModelProvider(requireActivity(), WifiListViewModelFactory())
            .get(WifiListViewModel::class.java)
    }

    companion object {
        init {
            TextCipher.decode(byteArrayOf(), 191)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_wifi_list
    }

}
