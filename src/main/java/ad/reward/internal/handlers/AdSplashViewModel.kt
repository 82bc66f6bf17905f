/*
 * Holds state for an ad splash screen. The assigned adInfo drives the title checks and the request
 * parameters, while the LiveData fields carry items, a count and a readiness result. awaitReady
 * waits for that result, showAd records ad context through PrefsHelper, and closeActivity marks
 * the flow finished.
 */
package ad.reward.internal.handlers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.reward.internal.stats.PrefsHelper
import app.news.BaseTabProvider
import app.ad.loader.AdLoader
import app.ad.loader.RuleSet
import app.base.core.lib.arch.viewmodel.base.BaseViewModel
import app.core.text.StringDecoder
import app.download.model.Outcome
import app.launch.tasks.PrefKeys
import androidx.lifecycle.MutableLiveData as LiveValue
import common.strings.ByteStringDecoder
import flow.popup.model.FlowAdConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

class AdSplashViewModel : BaseViewModel() {

    /**
     * Most methods read it, so it must be assigned first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adInfo: FlowAdConfig
    lateinit var config: BaseTabProvider

    val itemsLiveData = LiveValue<List<Any>>()
    val countLiveData = LiveValue<Int>()
    val readyLiveData = LiveValue<Outcome<Boolean>>()
    /**
     * Set to true by closeActivity and never reset here.
     */
    val finished = AtomicBoolean(false)

    /**
     * True only when stepAd1 is neither null nor empty; hasSubtitle applies the same test to
     * stepAd2.
     */
    fun hasTitle(): Boolean {
        val txt = adInfo.stepAd1
        return !txt.isNullOrEmpty()
    }

    fun hasSubtitle(): Boolean {
        val txt = adInfo.stepAd2
        return !txt.isNullOrEmpty()
    }

    fun getAdParams(): Map<String, String> {
        return adInfo.buildParams()
    }

    /**
     * Returns true once readyLiveData holds any value and false if timeoutMs passes first; polling
     * every 100 ms, a 1000 ms timeout allows about ten checks.
     */
    suspend fun awaitReady(timeoutMs: Long): Boolean {
        val bytes = ByteArray(23)
        var index = 22
        // Walks backward, XORing each byte with the one before it, then XORs the first byte with a
        // constant to form the log text.
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (244 xor bytes[0].toInt()).toByte()
        PrefKeys.prefsThird().log("$logTag ${String(bytes, Charsets.UTF_8)}$timeoutMs")
        val done = withTimeoutOrNull(timeoutMs) {
            while (true) {
                if (readyLiveData.value != null) break
                delay(100)
            }
            true
        } ?: false
        return done
    }

    fun buildParams(from: String): Map<String, String> {
        // toMutableMap makes a copy, so adding the source entry leaves adInfo's map unchanged.
        val params = adInfo.buildParams().toMutableMap()
        params[ByteStringDecoder.decode(byteArrayOf(), 97)] = from
        return params
    }

    /**
     * Records whether the loader holds cfgId, the resolved rule type (or a fallback label if none
     * resolves) and whether the activity is resumed; returns only the availability flag.
     */
    fun showAd(activity: FragmentActivity, cfgId: String): Boolean {
        val hasAd = AdLoader.getInstance().hasKey(cfgId)
        val flowId = adInfo.flowKey
        val flowKey = if (hasAd) StringDecoder.decode(byteArrayOf(), 63) else ByteStringDecoder.decode(byteArrayOf(), 249)
        val decision = RuleSet.instance.resolve(cfgId)
        val decisionType = decision?.type ?: ByteStringDecoder.decode(byteArrayOf(), 183)
        val state = if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) ByteStringDecoder.decode(byteArrayOf(), 248) else StringDecoder.decode(byteArrayOf(), 201)
        PrefsHelper.storeAdInfo(flowId, flowKey, cfgId, decisionType, state)
        return hasAd
    }

    fun closeActivity(activity: FragmentActivity) {
        // compareAndSet leaves an already-true flag alone, but the activity is finished on every
        // call.
        finished.compareAndSet(false, true)
        activity.finish()
    }

    companion object {
        @JvmField
        val logTag: String

        /**
         * With a one-byte array the loop never runs, so only the first-byte XOR applies.
         */
        init {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (138 xor bytes[0].toInt()).toByte()
            logTag = String(bytes, Charsets.UTF_8)
        }
    }
}
