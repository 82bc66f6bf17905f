/*
 * Hosts a screen that reads a VersionRecord extra, hands it to the view model and then drives a
 * two-step runner. The first step shows a permission fragment inside the binding's frame layout
 * and registers an ad callback. The second step shows an ad dialog. Each step passes its
 * continuation, cast to Continuation<Boolean?>, into a wrapper object. Whether the runner cancels
 * or completes, a log line is written and the model's finishFlag is set to true.
 */
package app.envelope

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import sdk.base.common.kit.fragment.runner.Runner
import sdk.flow.step.core.api.ext.addStep
import app.ui.base.binding.BaseBindingActivity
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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import support.codec.ByteStringDecoder

class EnvelopeActivity : BaseBindingActivity<ScenesActivityEnvelopeTestBinding, ScenesViewModel>() {
    override fun getLayoutId(): Int = R.layout.scenes_activity_envelope_test
    /**
     * ViewModelProvider keeps one ScenesViewModel per activity scope, so the factory only builds
     * it when none exists yet.
     */
    override fun createViewModel(): ScenesViewModel =
        ViewModelProvider(this, CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    private fun setupStatusBar() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // The status bar is made transparent first, then an int is passed reflectively to the
            // decor view.
            ReflectInvoker.invokeIntMethod(byteArrayOf(), 193, decorView, 1280)
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 28) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = 1
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setupStatusBar()
        // If the extra is absent this is null, and selectScene receives null unchanged.
        val data = intent.getParcelableExtra<VersionRecord>(StringDecoder.decode(byteArrayOf(), 249))
        model.selectScene(data)
        val scope = lifecycleScope
        val runner = Runner(null)
        // The same action runs for both end callbacks of the runner.
        val endAction = Runnable {
            ProbeLog.log(StringDecoder.decode(byteArrayOf(), 39), ByteStringDecoder.decode(byteArrayOf(), 77))
            model.finishFlag.value = true
        }
        runner.onCancel = endAction
        runner.onComplete = endAction
        // The steps are added in this order, and each one's continuation is cast unchecked to
        // Continuation<Boolean?>.
        addStep(this, runner) { continuation ->
            ProbeLog.log(StringDecoder.decode(byteArrayOf(), 201), ByteStringDecoder.decode(byteArrayOf(), 7))
            model.currentScene.showPermissionFragment(
                this@EnvelopeActivity,
                (binding as ScenesActivityEnvelopeTestBinding).frameLayout,
                BooleanResumeConsumer(continuation as Continuation<Boolean?>)
            )
            model.registerAdCallback()
        }
        addStep(this, runner) { continuation ->
            ProbeLog.log(StringDecoder.decode(byteArrayOf(), 237), ByteStringDecoder.decode(byteArrayOf(), 150))
            model.showAdDialog(supportFragmentManager, BooleanResumeListener(continuation as Continuation<Boolean?>))
        }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        scope.launch {
            runner.start()
        }
    }

    companion object {
        /**
         * Runs once, when the companion is first initialised, and discards both results.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 182)
            ByteStringDecoder.decode(byteArrayOf(), 66)
        }
    }
}
