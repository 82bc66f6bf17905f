package app.networktest.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

import app.analytics.EventReporter
import app.base.data.StateResult
import app.base.mvvm.BaseViewModel
import app.base.util.ToastUtils
import app.download.model.Consumer
import app.download.model.TriConsumer
import app.scenes.R
import app.scenes.databinding.FragmentNetworkTestBinding
import app.device.info.ProbeLog
import app.model.ItemBundle
import app.model.NamedAction
import app.network.receiver.NetworkData
import app.junk.select.ad.ScenesViewModel
import app.scenes.ui.ScenesViewModelFactory
import app.task.scenes.TaskFragment
import app.strings.StringCipher
import app.utils.text.SizeFormatter
import app.utils.text.SpanUtils
import app.widget.fragment.DialogHost
import textcodec.StringCodec

class NetworkTestFragment : LottieFragment() {

    companion object {
        init {
            // 类加载时调用一次字符串解密
            StringCipher.decrypt(byteArrayOf(), 81)
        }
    }

    @JvmField
    var resultCallback: Consumer<Boolean?>? = null

    private val viewModelLazy = lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_test

    val sceneViewModel: NetworkTestViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        NetworkData.getConnectedWifi().loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        NetworkData.getConnectedWifi().connectInfo.observe(viewLifecycleOwner, Observer<ConnectInfo?> { info: ConnectInfo? ->
            val textView = (mBinding as FragmentNetworkTestBinding).networkNameText
            val name = info?.name ?: ""
            textView.text = name
        })
        sceneViewModel.networkState.observe(viewLifecycleOwner, Observer<StateResult?> { result: StateResult? ->
            if (result != null) {
                if (result.state == 0) {
                    val speed = (result.action as Long?) ?: 0L
                    val formatted = SizeFormatter.format(speed)
                    val unit = SizeFormatter.formatUnit(speed)
                    val textView = (mBinding as FragmentNetworkTestBinding).speedText
                    textView.text = formatted + unit + StringCipher.decrypt(byteArrayOf(), 223)

                    val unitText = (mBinding as FragmentNetworkTestBinding).hintText
                    unitText.text = StringCodec.decode(byteArrayOf(), 187)
                    val maxBytes = 26214400L
                    var progress = speed.toFloat() / maxBytes.toFloat()
                    if (speed > 25600 shl 10) progress = 1.0f
                    progress *= 19.0f
                    progress += 33.0f
                    ProbeLog.logDebug(
                        StringCodec.decode(byteArrayOf(), 233),
                        StringCodec.decode(byteArrayOf(), 136) + progress + StringCipher.decrypt(byteArrayOf(), 169) + (progress / 69.0f)
                    )
                    (mBinding as FragmentNetworkTestBinding).lottieView.setProgress(progress / 69.0f)
                } else {
                    val msg = StringCipher.decrypt(byteArrayOf(), 157)
                    ToastUtils.showToast(msg)
                }
            }
        })
    }

    override fun initView() {
        val highlighted = SpanUtils.highlight(
            StringCodec.decode(byteArrayOf(), 166),
            arrayOf<String>(),
            Color.parseColor(StringCodec.decode(byteArrayOf(), 169))
        )
        val binding = mBinding as FragmentNetworkTestBinding
        val title = binding.hintText
        title.text = StringCipher.decrypt(byteArrayOf(), 163)

        val textView = (mBinding as FragmentNetworkTestBinding).contentLayout.contentText
        textView.text = highlighted

        (mModel as ScenesViewModel).sceneState.observe(this, SceneObserver(this))
        val emptyView = (mBinding as FragmentNetworkTestBinding).toolbarLayout.toolbarContainer
        emptyView.setBackgroundResource(android.R.color.transparent)
        val toolbar = (mBinding as FragmentNetworkTestBinding).toolbarLayout.toolbar
        toolbar.setTitle((mModel as ScenesViewModel).sceneInfo.title)
        toolbar.setNavigationIcon(null as Drawable?)
    }

    override fun setupAnimation(callback: Consumer<Boolean?>) {
        val lottieView = (mBinding as FragmentNetworkTestBinding).lottieView
        lottieView.ooO0O0OO()
        val animator = lottieView.oo00oOoo
        animator.o0Ooo000(0, 69)
        val sceneSource = sceneViewModel
        val lifecycleOwner = viewLifecycleOwner
        sceneSource.taskProgress.oOo00000(0.0f)

        val actions = ArrayList<NamedAction>()
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 4), PrepareTestTask(sceneSource, null)))
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 119), SpeedTestTask(sceneSource, lifecycleOwner, null)))
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 64), FinishTestTask(sceneSource, null)))
        val mItem = ItemBundle(StringCipher.decrypt(byteArrayOf(), 223), "", actions)

        EventReporter.onEvent(StringCodec.decode(byteArrayOf(), 136))
        sceneViewModel.runTask = true
        (mBinding as FragmentNetworkTestBinding).taskLayout.setVisibility(0)
        val dialogHost = DialogHost
        val fragmentManager = childFragmentManager
        dialogHost.show(fragmentManager, TaskFragment(), R.id.task_layout, "")

        (mModel as ScenesViewModel).runTasks(mItem, object : TriConsumer<Int, Int, Boolean> {
            override fun accept(total: Int, index: Int, success: Boolean) {
                ProbeLog.logDebug(
                    StringCipher.decrypt(byteArrayOf(), 153),
                    StringCodec.decode(byteArrayOf(), 147) + total + StringCodec.decode(byteArrayOf(), 48) + index + StringCodec.decode(byteArrayOf(), 62) + success
                )
                if (index >= total - 1) {
                    val model = this@NetworkTestFragment.mModel as ScenesViewModel
                    val animView = (this@NetworkTestFragment.mBinding as FragmentNetworkTestBinding).lottieView
                    model.playEndAnimation(animView, callback)
                    this@NetworkTestFragment.sceneViewModel.runTask = false
                    callback.accept(true)
                }
            }
        })
    }

    override fun updateStatus(isUser: Boolean) {
        val state = sceneViewModel.networkState.value
        var totalBytes = 0L
        if (state != null) {
            totalBytes = (state.action as Long?) ?: 0L
        }
        val formatted = SizeFormatter.format(totalBytes)
        val suffix = SizeFormatter.formatUnit(totalBytes)
        val message1 = StringBuilder().append(formatted).append(suffix)
            .append(StringCipher.decrypt(byteArrayOf(), 99)).toString()
        (mModel as ScenesViewModel).sceneInfo.result = message1

        // 速率阈值
        val speedLevel = when {
            totalBytes < (50 shl 10).toLong() -> StringCodec.decode(byteArrayOf(), 132)
            totalBytes < (300 shl 10).toLong() -> StringCipher.decrypt(byteArrayOf(), 224)
            totalBytes < (1 shl 20).toLong() -> StringCodec.decode(byteArrayOf(), 187)
            totalBytes < (10 shl 20).toLong() -> StringCipher.decrypt(byteArrayOf(), 130)
            else -> StringCodec.decode(byteArrayOf(), 106)
        }

        (mModel as ScenesViewModel).sceneInfo.resultDesc =
            StringCipher.decrypt(byteArrayOf(), 29) + speedLevel + StringCodec.decode(byteArrayOf(), 184)
        (mModel as ScenesViewModel).sceneInfo.result = totalBytes.toString()
        (mModel as ScenesViewModel).sceneInfo.resultDesc = sceneViewModel.extraResult.value.toString()
        resultCallback?.accept(isUser)
    }

    override fun onConfirm(callback: Consumer<Boolean?>) {
        callback.accept(true)
    }

    override fun onDestroyView() {
        if (sceneViewModel.runTask) {
            EventReporter.onEvent(StringCipher.decrypt(byteArrayOf(), 55))
        }
        super.onDestroyView()
    }

    override fun startAnimation(callback: Consumer<Boolean?>) {
        val model = mModel as ScenesViewModel
        val animView = (mBinding as FragmentNetworkTestBinding).lottieView
        model.playStartAnimation(animView, callback)
    }
}
