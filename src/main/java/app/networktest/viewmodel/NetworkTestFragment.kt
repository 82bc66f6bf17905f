/*
 * Runs a network speed test screen: it shows the current connection name, runs a three-step task
 * sequence and maps the measured speed onto a Lottie animation. Data reaches the views from
 * NetworkData's connectInfo and from durationData on the fragment-scoped NetworkTestViewModel,
 * while the activity-scoped ScenesViewModel runs the tasks and owns the shared sceneConfig. The
 * running flag is set when observeAnimation starts the run and cleared when the last step reports,
 * and onDestroyView reads it. notifyVisibility turns the last measured value into sceneConfig text
 * and then invokes resultCallback.
 */
package app.networktest.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

import app.cache.debug.EventDispatcher as EventReporter
import app.data.model.KeyedValue
import app.ui.base.binding.CommonViewModel
import app.toast.ToastUtils
import app.download.model.Consumer
import app.download.model.TriConsumer
import app.scenes.R
import app.scenes.databinding.FragmentNetworkTestBinding
import app.device.info.ProbeLog
import app.model.ItemBundle
import app.model.NamedAction
import app.network.receiver.NetworkData
import app.junk.select.ad.ScenesViewModel
import app.junk.select.ad.CoolDownViewModelFactory
import app.task.scenes.TaskFragment
import app.strings.StringCipher
import app.framework.base.core.util.format.SizeFormatter
import app.device.TextSpans as SpanUtils
import app.diagnostics.FragmentHelper
import textcodec.StringCodec

class NetworkTestFragment : LottieFragment() {

    companion object {
        init {
            // 类加载时调用一次字符串解密
            StringCipher.decrypt(byteArrayOf(), 81)
        }
    }

    /**
     * Invoked at the end of notifyVisibility with its isUser argument; left null, nothing is
     * notified.
     */
    @JvmField
    var resultCallback: Consumer<Boolean>? = null

    /**
     * The provider is built on first access only and is scoped to this fragment, unlike
     * getViewModel, which is scoped to the activity.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_test

    val sceneViewModel: NetworkTestViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): CommonViewModel {
        // Activity scope means every fragment of the same activity asking for ScenesViewModel gets
        // the same instance, so sceneConfig changes made here are visible to them.
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Only requests the load; the connectInfo observer registered in initObserver writes the
        // result into the name text.
        NetworkData.INSTANCE.loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        NetworkData.INSTANCE.connectInfo.observe(viewLifecycleOwner, Observer<ConnectInfo?> { info: ConnectInfo? ->
            val textView = (mBinding as FragmentNetworkTestBinding).networkNameText
            // A null ConnectInfo, or one without a name, clears the label instead of leaving the
            // previous name.
            val name = info?.name ?: ""
            textView.text = name
        })
        sceneViewModel.durationData.observe(viewLifecycleOwner, Observer<KeyedValue<Long>?> { result: KeyedValue<Long>? ->
            if (result != null) {
                // Only code 0 updates the speed text and animation; any other code shows a toast
                // and leaves the views unchanged.
                if (result.code == 0) {
                    val speed = result.value ?: 0L
                    val formatted = SizeFormatter.formatNumber(speed)
                    val unit = SizeFormatter.formatUnit(speed)
                    val textView = (mBinding as FragmentNetworkTestBinding).speedText
                    textView.text = formatted + unit + StringCipher.decrypt(byteArrayOf(), 223)

                    val unitText = (mBinding as FragmentNetworkTestBinding).hintText
                    unitText.text = StringCodec.decode(byteArrayOf(), 187)
                    // 26,214,400 equals 25 × 1024 × 1024, the same value as 25600 shl 10 on the
                    // next line, so any speed above it clamps progress to 1.0.
                    val maxBytes = 26214400L
                    var progress = speed.toFloat() / maxBytes.toFloat()
                    if (speed > 25600 shl 10) progress = 1.0f
                    // Maps the 0..1 fraction onto 33..52 on the 0..69 frame scale set in
                    // observeAnimation. For example, 13,107,200 gives 0.5, then 42.5, then 42.5 /
                    // 69 ≈ 0.616 passed to setProgress.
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
        // Built before the binding is read and assigned to the content text below.
        val highlighted = SpanUtils.highlightColor(
            StringCodec.decode(byteArrayOf(), 166),
            arrayOf<String>(),
            Color.parseColor(StringCodec.decode(byteArrayOf(), 169))
        )
        val binding = mBinding as FragmentNetworkTestBinding
        val title = binding.hintText
        title.text = StringCipher.decrypt(byteArrayOf(), 163)

        val textView = (mBinding as FragmentNetworkTestBinding).contentLayout.contentText
        textView.text = highlighted

        (mModel as ScenesViewModel).adLoadedState.observe(this, SceneObserver(this))
        val emptyView = (mBinding as FragmentNetworkTestBinding).toolbarLayout.toolbarContainer
        emptyView.setBackgroundResource(android.R.color.transparent)
        val toolbar = (mBinding as FragmentNetworkTestBinding).toolbarLayout.toolbar
        // The toolbar title comes from the shared sceneConfig, so it follows whatever the
        // activity-scoped model holds when the view is created.
        toolbar.setTitle((mModel as ScenesViewModel).sceneConfig.title)
        toolbar.setNavigationIcon(null as Drawable?)
    }

    override fun observeAnimation(callback: Consumer<Boolean>) {
        val lottieView = (mBinding as FragmentNetworkTestBinding).lottieView
        // Stops any animation already playing, such as the intro started in bindTitle, before the
        // frame range is narrowed to 0..69.
        lottieView.cancelAnimation()
        val animator = lottieView
        animator.setMinAndMaxFrame(0, 69)
        val sceneSource = sceneViewModel
        val lifecycleOwner = viewLifecycleOwner
        // Resets progress to zero so a repeated run does not start from the previous value.
        sceneSource.progressData.oOo00000(0.0f)

        val actions = ArrayList<NamedAction>()
        // Every task receives the same NetworkTestViewModel; only the speed step also gets the
        // view lifecycle owner.
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 4), PrepareTestTask(sceneSource)))
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 119), SpeedTestTask(sceneSource, lifecycleOwner)))
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 64), FinishTestTask(sceneSource)))
        val mItem = ItemBundle(StringCipher.decrypt(byteArrayOf(), 223), "", actions)

        EventReporter.onEvent(StringCodec.decode(byteArrayOf(), 136))
        // Stays true until the last step reports, so onDestroyView can tell that the view was
        // destroyed mid-run.
        sceneViewModel.running = true
        (mBinding as FragmentNetworkTestBinding).taskLayout.setVisibility(0)
        val dialogHost = FragmentHelper
        val fragmentManager = childFragmentManager
        // Hosts TaskFragment inside task_layout, which is made visible on the line above.
        dialogHost.addFragment(fragmentManager, TaskFragment(), R.id.task_layout, "")

        (mModel as ScenesViewModel).runTask(mItem, object : TriConsumer<Int, Int, Boolean> {
            override fun accept(total: Int, index: Int, success: Boolean) {
                ProbeLog.logDebug(
                    StringCipher.decrypt(byteArrayOf(), 153),
                    StringCodec.decode(byteArrayOf(), 147) + total + StringCodec.decode(byteArrayOf(), 48) + index + StringCodec.decode(byteArrayOf(), 62) + success
                )
                // Treats the step whose index is at least total − 1 as the last one. With three
                // actions, index 2 finishes the run, and the earlier steps only log.
                if (index >= total - 1) {
                    val model = this@NetworkTestFragment.mModel as ScenesViewModel
                    val animView = (this@NetworkTestFragment.mBinding as FragmentNetworkTestBinding).lottieView
                    model.playAnimationOnce(animView, callback)
                    this@NetworkTestFragment.sceneViewModel.running = false
                    callback.accept(true)
                }
            }
        })
    }

    override fun notifyVisibility(isUser: Boolean) {
        // A missing result, or a result with a null value, counts as zero bytes.
        val state = sceneViewModel.durationData.value
        var totalBytes = 0L
        if (state != null) {
            totalBytes = state.value ?: 0L
        }
        val formatted = SizeFormatter.formatNumber(totalBytes)
        val suffix = SizeFormatter.formatUnit(totalBytes)
        val message1 = StringBuilder().append(formatted).append(suffix)
            .append(StringCipher.decrypt(byteArrayOf(), 99)).toString()
        (mModel as ScenesViewModel).sceneConfig.summary = message1

        // 速率阈值
        val speedLevel = when {
            // The thresholds are 51,200, 307,200, 1,048,576 and 10,485,760. For example, 500,000
            // fails the first two checks and takes the third branch, and 20,000,000 falls through
            // to else.
            totalBytes < (50 shl 10).toLong() -> StringCodec.decode(byteArrayOf(), 132)
            totalBytes < (300 shl 10).toLong() -> StringCipher.decrypt(byteArrayOf(), 224)
            totalBytes < (1 shl 20).toLong() -> StringCodec.decode(byteArrayOf(), 187)
            totalBytes < (10 shl 20).toLong() -> StringCipher.decrypt(byteArrayOf(), 130)
            else -> StringCodec.decode(byteArrayOf(), 106)
        }

        (mModel as ScenesViewModel).sceneConfig.description =
            StringCipher.decrypt(byteArrayOf(), 29) + speedLevel + StringCodec.decode(byteArrayOf(), 184)
        (mModel as ScenesViewModel).sceneConfig.summary = totalBytes.toString()
        (mModel as ScenesViewModel).sceneConfig.description = sceneViewModel.delayResult.value.toString()
        // Called only after sceneConfig has been updated, so the receiver sees the new summary and
        // description.
        resultCallback?.accept(isUser)
    }

    override fun bindContent(callback: Consumer<Boolean>) {
        // There is no content to prepare, so completion is reported right away.
        callback.accept(true)
    }

    override fun onDestroyView() {
        // Still true means the run never reached its last step before the view was torn down.
        if (sceneViewModel.running) {
            EventReporter.onEvent(StringCipher.decrypt(byteArrayOf(), 55))
        }
        super.onDestroyView()
    }

    override fun bindTitle(callback: Consumer<Boolean>) {
        val model = mModel as ScenesViewModel
        val animView = (mBinding as FragmentNetworkTestBinding).lottieView
        // Delegates the intro animation to the shared model, which reports completion through the
        // callback.
        model.playIntroAnimation(animView, callback)
    }
}
