/*
 * Shows a network check scene: a highlighted title, a Lottie animation, the current connection
 * name, and a list of Wi-Fi devices with a highlighted count. Both view models come from the
 * activity's ViewModelStore, so other fragments of the same activity share them. initView sets up
 * the fixed views, and initObserver redraws the list on every sceneList update. observeAnimation
 * waits for connectInfo, then starts the loop animation and the device scan, whose lambda chains
 * the intro and scene animations before reporting false.
 */
package app.network.check.factory

import android.graphics.Color

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

import shared.strings.ByteStringDecoder

import app.common.codec.strings.cipher.StringDecoder
import app.text.helper.TextBuildHelper
import app.recycler.adapter.TypedListAdapter
import app.device.TextSpans
import app.toast.ToastUtils
import app.download.model.Consumer
import app.scenes.lib.LayoutRes
import app.scenes.lib.databinding.NetworkCheckBinding
import app.model.KeyValuePair
import app.cleanup.ui.adapter.WifiDeviceAdapter
import app.junk.select.ad.ScenesViewModel
import app.junk.select.ad.CoolDownViewModelFactory

class NetworkCheckFragment2 : LottieFragment() {

    companion object {
        init {
            // 类加载时调用一次解码，结果不使用
            ByteStringDecoder.decode(byteArrayOf(), 112)
        }

        /**
         * Static access to the same cast binding that getMBinding returns.
         */
        fun binding(fragment: NetworkCheckFragment2) = fragment.getMBinding()
    }

    /**
     * Throws ClassCastException if mBinding is not a NetworkCheckBinding.
     */
    fun getMBinding() = mBinding as NetworkCheckBinding

    fun getMModel() = mModel as ScenesViewModel

    /**
     * Created on first access, which must happen while the fragment is attached, because
     * requireActivity throws otherwise; the instance then outlives this fragment's view.
     */
    val checkViewModel: NetworkCheckViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, NetworkCheckViewModelFactory())
            .get(NetworkCheckViewModel::class.java)
    }

    override fun getLayoutId(): Int = LayoutRes.scenes_fragment_network_check

    /**
     * Every call goes through the provider, so it returns the same activity-scoped instance each
     * time.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity().viewModelStore, CoolDownViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        val spannableString = TextSpans.highlightSize(
            StringDecoder.decode(byteArrayOf(), 47),
            arrayOf(ByteStringDecoder.decode(byteArrayOf(), 48)),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 53))
        )
        getMBinding().kcTitle.titleText.text = spannableString

        //  设置结果回调观察者
        getMModel().adLoadedState.observe(this, AdLoadEndObserver(this))

        //  设置顶部标题栏
        getMBinding().toolbarLayout.run {
            toolbarContainer.setBackgroundResource(android.R.color.transparent)
            toolbar.run {
                title = getMModel().sceneConfig.title
                // Removes the navigation icon so the toolbar shows only the scene title.
                navigationIcon = null
            }
        }

        //  设置列表
        getMBinding().deviceList.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        checkViewModel.sceneList.observe(this.viewLifecycleOwner) {
            getMBinding().deviceList.run {
                if (with(TextBuildHelper) { byteArrayOf().getAdapterFromBytes(152, this@run) } == null) {
                    // The lazy adapter is a single instance, so this and the later setData calls
                    // act on the same object.
                    adapter = getListAdapter()
                }
            }
            val count = it.size
            val builder = StringBuilder()
            TextBuildHelper.appendDecodedAndObject(byteArrayOf(), 200, builder, count)
            val countText = TextBuildHelper.appendDecodedBytes(byteArrayOf(), 175, builder)
            // Only the count text is colored; with 3 devices, the substring "3" gets the parsed
            // color.
            getMBinding().deviceCountText.text = TextSpans.highlightColor(
                countText, arrayOf("$count"),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 126))
            )
            //  更新适配器数据
            getListAdapter().setData(it)
            getListAdapter().notifyDataSetChanged()
            // Keeps the newest, last item in view after each full refresh.
            getMBinding().deviceList.scrollToPosition(getListAdapter().itemCount - 1)
        }
    }

    override fun observeAnimation(resultCallback: Consumer<Boolean>) {
        checkViewModel.connectInfo.observe(viewLifecycleOwner) {
            // A null value means the connection lookup failed; the message branch below handles
            // that.
            val connectInfo = it.value as ConnectInfo?
            if (null != connectInfo) {
                val infoText = getMBinding().connectInfoText
                infoText.text = TextBuildHelper.bindTextViewFromBytes(byteArrayOf(), 103, infoText)
                    .append(ByteStringDecoder.decode(byteArrayOf(), 166)).append(connectInfo.name)
                    .toString()
                // The loop animation gets the outer callback and starts before the scan.
                getMModel().playLoopAnimation(getMBinding().lottieView, resultCallback)
                checkViewModel.launchScanWifiDevice {
                    // Each inner lambda ignores its Boolean, so the intro animation, the scene
                    // animation and then accept(false) run only as each consumer is invoked.
                    bindTitle {
                        bindContent {
                            resultCallback.accept(false)
                        }
                    }
                }
            } else {
                val message = it.message
                ToastUtils.showToast(message)
                // Reports false at once, so the scene ends without scanning.
                resultCallback.accept(false)
            }
        }
    }

    override fun bindTitle(resultCallback: Consumer<Boolean>) {
        getMModel().playIntroAnimation(getMBinding().lottieView, resultCallback)
    }

    override fun bindContent(resultCallback: Consumer<Boolean>) {
        getMModel().playSceneAnimation(getMBinding().lottieView, resultCallback)
    }

    var resultCallback: Consumer<Boolean>? = null

    override fun notifyVisibility(loading: Boolean) {
        // When the callback is null, visibility changes are dropped.
        resultCallback?.accept(loading)
    }

    /**
     * 设备适配器
     */
    private val sharedViewModel by lazy {
        TypedListAdapter().apply {
            // Only KeyValuePair items have a binder, so the list data is rendered through
            // WifiDeviceAdapter.
            addItemBinder(KeyValuePair::class, WifiDeviceAdapter())
        }
    }

    /**
     * 获取WIFI设备列表适配器
     */
    fun getListAdapter(): TypedListAdapter = sharedViewModel
}
