/*
 * Shows up to four ad dialogs one after another and reports how many were counted as displayed
 * when the page closes. Each ad is a suspended step in a step chain. A step either shows a dialog
 * and waits for its status callback to resume the step, or resumes at once when that ad id is
 * missing. The chain's completion and cancel handlers both run closeWithCallback, which passes
 * displayCount to countCallback and closes the host page. The config is stored in the
 * activity-scoped view model, which checkAndResume reads for each step.
 */
package com.tz.gg.zz.ul.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.kl.KL

import java.util.concurrent.atomic.AtomicInteger

import kotlin.Result
import kotlin.coroutines.Continuation

import kotlinx.coroutines.launch

import oO0Oo0Oo.OooOO0o.o0oo0oo

import app.download.model.Consumer as ResultCallback
import sdk.ad.core.manager.api.AdManager as AdPreloader
import app.ads.dialog.AdDialogFragment as AdP
import app.ads.dialog.AdDialogFragment.Args as AdPParams
import app.ads.dialog.AdDialogFragment.StatusCallback as StatusListenerAdapter
import core.feature.push.ad.ext.convId
import core.feature.push.ad.state.store.AdPStorage
import core.feature.push.game.page.plaque.model.GamePushConfig
import core.feature.push.game.page.plaque.viewmodel.GamePushViewModel
import core.feature.push.game.page.plaque.viewmodel.GamePushViewModelFactory
import core.feature.push.game.ui.databinding.NfFragmentGamePushBinding
import core.feature.push.pipe.registry.PipeRegistry
import sdk.flow.step.core.api.ext.addStep
import core.ui.kit.base.log.tools.Logs
import app.base.ui.BaseBindingFragment as BaseFragment
import core.ui.kit.base.page.fragment.FragmentHostActivity
import sdk.base.common.kit.fragment.runner.Runner as StepChain
import core.util.text.codec.strings.StringDecoder
import flow.popup.model.FlowAdConfig

/**
 * Expects its config in the arguments Bundle, as newInstance writes it. Without that config, it
 * closes right away from onActivityCreated.
 */
class AdPFragment : BaseFragment() {

    /**
     * Receives displayCount once per closeWithCallback call. It stays null unless set, for example
     * by newInstance, and then the count is only logged.
     */
    var countCallback: ResultCallback<Int>? = null

    /**
     * Scoped to the hosting activity, so other fragments that use the same factory in that
     * activity share this instance and its config. It must first be read only after the fragment
     * is attached.
     */
    val viewModel: GamePushViewModel by lazy {
        ViewModelProvider(requireActivity(), GamePushViewModelFactory()).get(GamePushViewModel::class.java)
    }

    /**
     * Starts at 0 for each fragment instance. It is incremented only in AdPStatusCallback and read
     * in closeWithCallback.
     */
    val displayCount = AtomicInteger()

    /**
     * Calls Logs.get again on each access instead of caching the logger.
     */
    val logger: Logs.Logger
        get() = Logs.get(StringDecoder.decode(byteArrayOf(), 25))

    /**
     * 关闭页面并回调展示次数
     */
    fun closeWithCallback() {
        // Reads the count before the page is closed, so the callback gets the value as of this
        // call.
        val count = displayCount.get()
        logger.debug(StringDecoder.decode(byteArrayOf(), 9) + count)
        countCallback?.accept(count)
        // Closes through FragmentHostActivity when the fragment is hosted there. Otherwise it
        // finishes whatever activity holds it. Neither runs once the fragment is detached.
        val host = activity as? FragmentHostActivity
        host?.closePage()
        if (host == null) activity?.finish()
        // The condition is true both when no KL is found in the registry and when it reports
        // isActive true. AdPStorage is disabled in both of those cases.
        val kl = PipeRegistry.find(o0oo0oo.oOo0o0O0(byteArrayOf(), 220)) as KL?
        if (kl?.isActive() != false) {
            AdPStorage.getInstance().setEnabled(false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentGamePushBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the same decode call and arguments as newInstance, so the read key matches the key
        // written there.
        val config = arguments?.getParcelable<GamePushConfig>(StringDecoder.decode(byteArrayOf(), 229))
        if (config == null) {
            // On a fresh instance this reports 0 to countCallback.
            closeWithCallback()
            return
        }
        viewModel.config = config
        val fragmentManager = parentFragmentManager
        val scope = scope
        // Shared by onCancel and onComplete, so the page closes and reports the count however the
        // chain ends.
        val close = Runnable { closeWithCallback() }
        // Steps run in the order addStep registers them. All four are added before start is
        // launched at the end of this method.
        val chain = StepChain(null)
        chain.onCancel = close
        chain.onComplete = close
        // Step 1. If the first ad id is missing, checkAndResume resumes the step at once and only
        // the view-model step advances to 2. Otherwise the dialog is shown and the step stays
        // suspended until AdPStatusCallback resumes it.
        addStep(this, chain) { continuation: Continuation<Boolean> ->
            if (!checkAndResume(this, 1, continuation)) {
                viewModel.setStep(2)
            } else {
                val bytes = ByteArray(11)
                for (index in 10 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (103 xor bytes[0].toInt()).toByte()
                viewModel.track(String(bytes, Charsets.UTF_8))
                val firstAdId = config.firstAdId
                val adId = if (firstAdId != null) firstAdId.convId else ""
                // Only the first step preloads its ad id. Later steps show their dialogs without a
                // preload call here.
                AdPreloader.getInstance().preload(adId)
                val params = AdPParams(adId, true, true, false)
                // All four steps copy the same adOption and adExtra into their dialog arguments.
                params.extraTitle = config.adOption
                params.extraText = config.adExtra
                // Ties this dialog's status reports to step 1's continuation. Only ordinals 6 or 7
                // resume it.
                val statusCallback = AdPStatusCallback(o0oo0oo.oOo0o0O0(byteArrayOf(), 115), continuation)
                // Uses the fragment's parent manager. The tag is a fixed prefix plus the ad id, so
                // two steps with the same id share a tag.
                AdP.createDialog(params, StatusListenerAdapter(statusCallback))
                    .show(fragmentManager, o0oo0oo.oOo0o0O0(byteArrayOf(), 27) + params.adId)
                // Runs right after show returns, not after the dialog resumes the step.
                viewModel.setStep(2)
            }
        }
        // Step 2 sets the view-model step to 3 before checking, so the step advances even when the
        // second ad id is missing.
        addStep(this, chain) { continuation: Continuation<Boolean> ->
            viewModel.setStep(3)
            if (checkAndResume(this, 2, continuation)) {
                val bytes = ByteArray(11)
                for (index in 10 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (155 xor bytes[0].toInt()).toByte()
                viewModel.track(String(bytes, Charsets.UTF_8))
                val secondAdId = config.secondAdId
                val adId = if (secondAdId != null) secondAdId.convId else ""
                val params = AdPParams(adId, true, true, false)
                params.extraTitle = config.adOption
                params.extraText = config.adExtra
                val statusCallback = AdPStatusCallback(o0oo0oo.oOo0o0O0(byteArrayOf(), 174), continuation)
                AdP.createDialog(params, StatusListenerAdapter(statusCallback))
                    .show(fragmentManager, o0oo0oo.oOo0o0O0(byteArrayOf(), 27) + params.adId)
            }
        }
        // Step 3 follows the same pattern as step 2 with thirdAdId and view-model step 4.
        addStep(this, chain) { continuation: Continuation<Boolean> ->
            viewModel.setStep(4)
            if (checkAndResume(this, 3, continuation)) {
                val bytes = ByteArray(11)
                for (index in 10 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (3 xor bytes[0].toInt()).toByte()
                viewModel.track(String(bytes, Charsets.UTF_8))
                val thirdAdId = config.thirdAdId
                val adId = if (thirdAdId != null) thirdAdId.convId else ""
                val params = AdPParams(adId, true, true, false)
                params.extraTitle = config.adOption
                params.extraText = config.adExtra
                val statusCallback = AdPStatusCallback(StringDecoder.decode(byteArrayOf(), 62), continuation)
                AdP.createDialog(params, StatusListenerAdapter(statusCallback))
                    .show(fragmentManager, o0oo0oo.oOo0o0O0(byteArrayOf(), 27) + params.adId)
            }
        }
        // Step 4 sets no view-model step. When it resumes, the chain completes and onComplete
        // closes the page.
        addStep(this, chain) { continuation: Continuation<Boolean> ->
            if (checkAndResume(this, 4, continuation)) {
                val bytes = ByteArray(11)
                for (index in 10 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (33 xor bytes[0].toInt()).toByte()
                viewModel.track(String(bytes, Charsets.UTF_8))
                val fourthAdId = config.fourthAdId
                val adId = if (fourthAdId != null) fourthAdId.convId else ""
                val params = AdPParams(adId, true, true, false)
                params.extraTitle = config.adOption
                params.extraText = config.adExtra
                val statusCallback = AdPStatusCallback(StringDecoder.decode(byteArrayOf(), 190), continuation)
                AdP.createDialog(params, StatusListenerAdapter(statusCallback))
                    .show(fragmentManager, o0oo0oo.oOo0o0O0(byteArrayOf(), 27) + params.adId)
            }
        }
        // Runs the chain inside the fragment's scope. Each step only suspends, so this method
        // returns before any dialog finishes.
        scope.launch {
            chain.start()
        }
    }

    /**
     * Bridges dialog status reports to a step's continuation. placementKey selects which tracking
     * event an ordinal-3 status sends.
     */
    inner class AdPStatusCallback(
        val placementKey: String,
        val continuation: Continuation<Boolean>
    ) : ResultCallback<AdStatus> {
        override fun accept(status: AdStatus) {
            logger.info(
                o0oo0oo.oOo0o0O0(byteArrayOf(), 56) + placementKey + StringDecoder.decode(byteArrayOf(), 63) + status
            )
            // Statuses are matched by ordinal, so reordering the AdStatus constants changes which
            // branch runs.
            when (status.ordinal) {
                3 -> {
                    // Counts every ordinal-3 report, even when placementKey matches none of the
                    // branches below.
                    displayCount.incrementAndGet()
                    // A key matching none of the four entries sends no tracking event, though the
                    // count was already raised.
                    when (placementKey) {
                        o0oo0oo.oOo0o0O0(byteArrayOf(), 17) -> {
                            val bytes = ByteArray(23)
                            for (index in 22 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (145 xor bytes[0].toInt()).toByte()
                            viewModel.track(String(bytes, Charsets.UTF_8))
                        }
                        o0oo0oo.oOo0o0O0(byteArrayOf(), 187) -> {
                            val bytes = ByteArray(23)
                            for (index in 22 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (105 xor bytes[0].toInt()).toByte()
                            viewModel.track(String(bytes, Charsets.UTF_8))
                        }
                        o0oo0oo.oOo0o0O0(byteArrayOf(), 26) -> {
                            val bytes = ByteArray(23)
                            for (index in 22 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (255 xor bytes[0].toInt()).toByte()
                            viewModel.track(String(bytes, Charsets.UTF_8))
                        }
                        o0oo0oo.oOo0o0O0(byteArrayOf(), 108) -> {
                            val bytes = ByteArray(23)
                            for (index in 22 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (61 xor bytes[0].toInt()).toByte()
                            viewModel.track(String(bytes, Charsets.UTF_8))
                        }
                    }
                }
                // Resumes the step with true either way. A second report with ordinal 6 or 7 for
                // the same continuation would resume it twice.
                6, 7 -> {
                    continuation.resumeWith(Result.success(true))
                }
            }
        }
    }

    companion object {
        /**
         * 流程的插屏页：依次展示流程第1至4步的广告，结束时回调展示次数
         */
        fun newInstance(flowConfig: FlowAdConfig, callback: ResultCallback<Int>): AdPFragment {
            // Maps stepAd1 to stepAd4 in order onto the first to fourth ad ids that the four steps
            // read.
            val config = GamePushConfig(flowConfig.stepAd1, flowConfig.stepAd2, flowConfig.stepAd3, flowConfig.stepAd4)
            return AdPFragment().apply {
                countCallback = callback
                // Writes the config under the key that onActivityCreated reads it back from.
                arguments = Bundle().apply { putParcelable(StringDecoder.decode(byteArrayOf(), 229), config) }
            }
        }

        /**
         * 广告位未配置时直接恢复协程并返回 false
         */
        fun checkAndResume(
            frag: AdPFragment,
            from: Int,
            continuation: Continuation<Boolean>
        ): Boolean {
            frag.logger.debug(StringDecoder.decode(byteArrayOf(), 202) + from)
            // Any from outside 1 to 4 gives an empty key, so it is treated as unconfigured. For
            // example, from = 5 logs a warning, resumes the step, and returns false.
            val key = when (from) {
                1 -> {
                    frag.viewModel.config.firstAdId
                }
                2 -> {
                    frag.viewModel.config.secondAdId
                }
                3 -> {
                    frag.viewModel.config.thirdAdId
                }
                4 -> {
                    frag.viewModel.config.fourthAdId
                }
                else -> {
                    ""
                }
            }
            // Covers both null and empty ids. The continuation is resumed here, so callers must
            // not show a dialog for it after a false result.
            if (key.isNullOrEmpty()) {
                frag.logger.warn(o0oo0oo.oOo0o0O0(byteArrayOf(), 181) + from)
                continuation.resumeWith(Result.success(true))
                return false
            }
            return true
        }
    }

}
