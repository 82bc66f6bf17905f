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
import app.scenes.base.ext.highlightColor
import app.scenes.base.toast.ToastUtils
import app.download.model.Consumer
import app.scenes.lib.LayoutRes
import app.scenes.lib.databinding.NetworkCheckBinding
import app.model.KeyValuePair
import app.cleanup.ui.adapter.WifiDeviceAdapter
import app.junk.select.ad.ScenesViewModel
import app.toolkit.ui.text.span.style.highlightSize

class NetworkCheckFragment2 : LottieFragment<ScenesViewModel, NetworkCheckBinding>() {

    companion object {
        init {
            // 类加载时调用一次解码，结果不使用
            ByteStringDecoder.decode(byteArrayOf(), 112)
        }
    }

    val checkViewModel: NetworkCheckViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, NetworkCheckViewModelFactory())
            .get(NetworkCheckViewModel::class.java)
    }

    override fun getLayoutId(): Int = LayoutRes.scenes_fragment_network_check

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity().viewModelStore, NetworkCheckViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        val spannableString = StringDecoder.decode(byteArrayOf(), 47).highlightSize(
            arrayOf(ByteStringDecoder.decode(byteArrayOf(), 48)),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 53))
        )
        getMBinding().kcTitle.titleText.text = spannableString

        //  设置结果回调观察者
        getMModel().resultCallbackView.observe(this, ResultListSetter(this))

        //  设置顶部标题栏
        getMBinding().toolbarLayout.run {
            toolbarContainer.setBackgroundResource(android.R.color.transparent)
            toolbar.run {
                title = getMModel().requireCurrentScene().name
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
        checkViewModel.sceneList.observe(this.viewLifecycleOwner) {
            getMBinding().deviceList.run {
                if (TextBuildHelper.invokeEncoded(byteArrayOf(), 152, this) == null) {
                    adapter = getListAdapter()
                }
            }
            val count = it.size
            val builder = StringBuilder()
            TextBuildHelper.appendEncoded(byteArrayOf(), 200, builder, count)
            val countText = TextBuildHelper.buildEncoded(byteArrayOf(), 175, builder)
            getMBinding().deviceCountText.text = countText.highlightColor(
                arrayOf("$count"),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 126))
            )
            //  更新适配器数据
            getListAdapter().setData(it)
            getListAdapter().notifyDataSetChanged()
            getMBinding().deviceList.scrollToPosition(getListAdapter().itemCount - 1)
        }
    }

    override fun observeConnectInfo(resultCallback: Consumer<Boolean>) {
        checkViewModel.connectInfo.observe(viewLifecycleOwner) {
            val connectInfo = it.data as ConnectInfo?
            if (null != connectInfo) {
                val infoText = getMBinding().connectInfoText
                infoText.text = TextBuildHelper.builderFromEncoded(byteArrayOf(), 103, infoText)
                    .append(ByteStringDecoder.decode(byteArrayOf(), 166)).append(connectInfo.name)
                    .toString()
                getMModel().playLoopAnimation(getMBinding().lottieView, resultCallback)
                checkViewModel.launchScanWifiDevice {
                    playIntroAnimation {
                        playSceneAnimation {
                            resultCallback.accept(false)
                        }
                    }
                }
            } else {
                val message = it.message
                ToastUtils.showToast(message)
                resultCallback.accept(false)
            }
        }
    }

    override fun playIntroAnimation(resultCallback: Consumer<Boolean>) {
        getMModel().playIntroAnimation(getMBinding().lottieView, resultCallback)
    }

    override fun playSceneAnimation(resultCallback: Consumer<Boolean>) {
        getMModel().playSceneAnimation(getMBinding().lottieView, resultCallback)
    }

    private var resultCallback: Consumer<Boolean>? = null

    override fun onLoadingChanged(loading: Boolean) {
        resultCallback?.accept(loading)
    }

    /**
     * 设备适配器
     */
    private val sharedViewModel by lazy {
        TypedListAdapter().apply {
            addItemBinder(KeyValuePair::class, WifiDeviceAdapter())
        }
    }

    /**
     * 获取WIFI设备列表适配器
     */
    fun getListAdapter(): TypedListAdapter = sharedViewModel
}
