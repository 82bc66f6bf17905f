/*
 * Shows a Wi-Fi status header whose button and texts both follow one fixed order of prerequisites:
 * location permission, location service, Wi-Fi on. The button handler stops at the first unmet
 * prerequisite and acts on it, and only when all pass does it ask the activity-scoped
 * WifiScanViewModel to dispatch a scan. The observer on NetworkData.INSTANCE.connectInfo redraws
 * the title from the network type and then the status and action texts from the same prerequisite
 * order. Connection data is reloaded on every resume so that this observer gets fresh state.
 */
package app.scene.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.device.LocationHelper
import app.device.WifiHelper
import app.device.launchInScope
import app.guide.ui.AnimationOverlay
import app.model.VersionInfo
import app.network.receiver.NetworkData
import app.wifi.common.ext.setThrottledClick
import app.scene.R
import app.cache.debug.EmulatorDetector
import app.scene.databinding.WifiFragmentWifiHeaderBinding
import app.menu.adapter.HeaderMenuAdapter
import app.ui.base.binding.BaseBindingFragment
import app.util.text.StringDecoder
import com.drakeet.multitype.MultiTypeAdapter as BaseQuickAdapter2
import app.wifi.connect2.WifiScanViewModel
import app.wifi.connect2.WifiViewModelFactory
import app.wifi.log.LogUtil
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.sceneslib.manager.network.ConnectInfo
import protect.strings.StringCipher

/**
 * wifi头部信息
 */
class WifiHeaderFragment : BaseBindingFragment<WifiFragmentWifiHeaderBinding, WifiScanViewModel>() {

    companion object {
        const val wifi_search = 0
    }

    val scenesViewModel: ScenesFragment by lazy {
        ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(ScenesFragment::class.java)
    }

    override fun getLayoutId(): Int = R.layout.wifi_fragment_wifi_header

    /**
     * Built only on first access; VersionInfo items are rendered by HeaderMenuAdapter, whose click
     * listener holds both this fragment and the adapter itself.
     */
    private val scanModel by lazy {
        val adapter = BaseQuickAdapter2()
        adapter.register(
            VersionInfo::class,
            HeaderMenuAdapter(AdapterClickListener(ScenesAdapterBinder(this), adapter))
        )
        adapter
    }

    override fun initData() {}


    /**
     * Scoped to the activity, so fragments of the same activity that use this provider and factory
     * get the same WifiScanViewModel instance.
     */
    override fun getViewModel(): WifiScanViewModel {
        return ViewModelProvider(requireActivity(), WifiViewModelFactory())
            .get(WifiScanViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is also removed here in case the view is destroyed before the layout
        // listener in initView has fired.
        observerHolder.removeFromParent(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from screens opened by the button, so
        // the connectInfo observer receives the current state.
        NetworkData.INSTANCE.loadConnectInfo()
    }

    override fun initView() {
        // Each failed check handles only its own problem and returns. For example, with permission
        // granted but location off, only LocationHelper.openScreen() runs, and the scan is never
        // reached.
        mBinding.backButton.setThrottledClick {
            val wifiScanViewModel = mModel

            val activity = requireActivity()
            if (!LocationHelper.hasPermission()) {
                // On an emulator the package screen is opened instead of asking for the
                // permission.
                if (EmulatorDetector.isEmulator()) {
                    LocationHelper.openPackageScreen()
                    wifiScanViewModel.launchInScope {}
                } else {
                    wifiScanViewModel.checkLocationPermission(activity)
                }
                return@setThrottledClick
            }

            if (!LocationHelper.isLocationEnabled) {
                LocationHelper.openScreen()
                return@setThrottledClick
            }

            if (!WifiHelper.isWifiEnabled2()) {
                wifiScanViewModel.launchInScope { }
                return@setThrottledClick
            }

            wifiScanViewModel.dispatchScanAction(activity, VersionInfo(12), null)
        }


        val layoutView = mBinding.backButton
        // A view that is already laid out with no pending layout gets no layout-change callback,
        // so the overlay is removed at once instead of waiting.
        if (layoutView.isLaidOut && !layoutView.isLayoutRequested) {
            observerHolder.removeFromParent(null)
            return
        }
        layoutView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener unregisters itself first, so later relayouts do not run the removal
                // again.
                view.removeOnLayoutChangeListener(this)
                observerHolder.removeFromParent(null)
            }
        })
    }


    override fun initObserver() {
        super.initObserver()

        NetworkData.INSTANCE.connectInfo.observe(viewLifecycleOwner) {
            LogUtil.d(
                StringCipher.decode(byteArrayOf(), 179),
                StringDecoder.decode(byteArrayOf(), 66) + it
            )
            // 按网络类型的序号刷新标题区域
            when (it.networkType.ordinal) {
                0 -> showIdleState()
                1 -> showNetworkName(it)
                2, 3, 4, 5 -> showNetworkType(it)
                else -> showOtherState()
            }
            when {
                !LocationHelper.hasPermission() -> {
                    mBinding.statusText.text = StringCipher.decode(byteArrayOf(), 75)
                    mBinding.actionText.text = StringDecoder.decode(byteArrayOf(), 77)
                }
                !LocationHelper.isLocationEnabled -> {
                    mBinding.statusText.text = StringDecoder.decode(byteArrayOf(), 255)
                    mBinding.actionText.text = StringDecoder.decode(byteArrayOf(), 218)
                }
                !WifiHelper.isWifiEnabled2() -> {
                    mBinding.statusText.text = StringCipher.decode(byteArrayOf(), 75)
                    mBinding.actionText.text = StringCipher.decode(byteArrayOf(), 160)
                }
                // Reached only when permission, location and Wi-Fi all pass.
                it.networkType == ConnectInfo.NetworkType.NOT_CONNECTED -> {
                    mBinding.statusText.text = StringDecoder.decode(byteArrayOf(), 241)
                    mBinding.actionText.text = StringDecoder.decode(byteArrayOf(), 179)
                }
                else -> {
                    mBinding.statusText.text = StringCipher.decode(byteArrayOf(), 246)
                    mBinding.actionText.text = StringCipher.decode(byteArrayOf(), 180)
                }
            }

        }
        //按钮缩放动画
        mBinding.actionText.run {
            // The animator receives the view lifecycle and the scales 1.0, 1.1 and 1.0 for the
            // action text.
            ZoomAnimator(viewLifecycleOwner.lifecycle, this, 1.0f, 1.1f, 1.0f)
                .start()
        }

    }

    fun showOtherState() {
        mBinding.apply {
            titleText.text = StringDecoder.decode(byteArrayOf(), 95)
            detailText.visibility = View.GONE
        }
    }

    fun showNetworkName(it: ConnectInfo) {
        mBinding.apply {
            titleText.text = it.name
            // This is the only state that shows detailText.
            detailText.visibility = View.VISIBLE
        }
    }

    fun showIdleState() {
        mBinding.apply {
            titleText.text = StringCipher.decode(byteArrayOf(), 66)
            statusText.text = StringDecoder.decode(byteArrayOf(), 245)
            detailText.visibility = View.GONE
        }
    }

    fun showNetworkType(it: ConnectInfo) {
        mBinding.apply {
            detailText.visibility = View.GONE
            // It is only called for ordinals 2 to 5, so the else label is not reached from the
            // observer.
            titleText.text = when (it.networkType.ordinal) {
                2 -> StringDecoder.decode(byteArrayOf(), 36)
                3 -> StringDecoder.decode(byteArrayOf(), 151)
                4 -> StringCipher.decode(byteArrayOf(), 68)
                5 -> StringCipher.decode(byteArrayOf(), 176)
                else -> StringDecoder.decode(byteArrayOf(), 5)
            }
        }
    }

    /**
     * Created on first use, from either initView or onDestroyView.
     */
    private val observerHolder by lazy { AnimationOverlay() }
}
