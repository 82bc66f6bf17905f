package app.envelope

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.view.util.ext.steps.AdViewUtils
import app.core.common.base.runner.helper.StepRunner
import app.ui.base.binding.BaseBindingActivity
import app.ui.base.binding.CommonViewModel
import app.main.scenes.R
import app.main.scenes.databinding.ScenesActivityEnvelopeTestBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.envelopetest.observers.BooleanResumeConsumer
import app.envelopetest.observers.BooleanResumeListener
import app.device.info.ProbeLog
import app.model.VersionRecord
import app.runtime.invoke.call.core.ReflectInvoker
import app.runtime.text.codec.core.StringDecoder
import kotlinx.coroutines.launch
import support.codec.ByteStringDecoder

class EnvelopeActivity : BaseBindingActivity() {
    override val layoutId: Int get() = R.layout.scenes_activity_envelope_test
    override fun createViewModel(): CommonViewModel =
        ViewModelProvider(this, CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    override fun setupStatusBar() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            ReflectInvoker.invokeIntMethod(byteArrayOf(), 193, decorView, 1280)
            if (Build.VERSION.SDK_INT >= 28) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = 1
                }
            }
        }
    }

    private val model get() = viewModel as ScenesViewModel

    override fun initView(savedInstanceState: Bundle?) {
        val data = intent.getParcelableExtra<VersionRecord>(StringDecoder.decode(byteArrayOf(), 249))
        model.selectScene(data)
        val scope = lifecycleScope
        val runner = StepRunner(null)
        // The same action runs for both end callbacks of the runner.
        val endAction = Runnable {
            ProbeLog.log(StringDecoder.decode(byteArrayOf(), 39), ByteStringDecoder.decode(byteArrayOf(), 77))
            model.finishFlag.value = true
        }
        runner.onStop = endAction
        runner.onFinish = endAction
        AdViewUtils.addStep(this, runner) { continuation ->
            ProbeLog.log(StringDecoder.decode(byteArrayOf(), 201), ByteStringDecoder.decode(byteArrayOf(), 7))
            model.currentScene.showPermissionFragment(
                this@EnvelopeActivity,
                (binding as ScenesActivityEnvelopeTestBinding).frameLayout,
                BooleanResumeConsumer(continuation)
            )
            model.registerAdCallback()
        }
        AdViewUtils.addStep(this, runner) { continuation ->
            ProbeLog.log(StringDecoder.decode(byteArrayOf(), 237), ByteStringDecoder.decode(byteArrayOf(), 150))
            model.showAdDialog(supportFragmentManager, BooleanResumeListener(continuation))
        }
        scope.launch {
            runner.waitForResult()
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 182)
            ByteStringDecoder.decode(byteArrayOf(), 66)
        }
    }
}
