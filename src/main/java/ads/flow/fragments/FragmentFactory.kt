/*
 * Builds the fragment for a news channel. It maps the channel title to an ad tag and stores ad
 * info. If the loader has the tag, it returns an UnlockVideoFragment carrying the tag and flow
 * path. If not, it requests the ad, notifies the listener and throws AdsException. FlowCallback
 * turns ad status changes into events that carry the flow path's param, and passes clicks back to
 * the listener.
 */
package ads.flow.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import ad.group.entry.AdStatusObserver
import app.bridge.core.service.listener.Listener
import ad.reward.internal.stats.PrefsHelper
import app.ad.loader.AppInfoHelper as AdLoader
import app.ad.loader.RuleSet
import app.ad.task.LookupTable
import app.ads.config.RemoteConfig
import app.cache.debug.EventDispatcher
import app.flow.fragment.FragmentProvider
import app.flow.fragment.FragmentFactory.FragmentRequest
import app.navigation.ActivityLauncher
import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import core.strings.StringDecoder

class FragmentFactory(val cache: FragmentRequest) : FragmentProvider {

    override fun create(channel: RemoteConfig.NewsChannel, listener: Listener): Fragment {
        val currentTag = LookupTable.lookup(channel.title)
        // geted chooses both the status value stored below and whether creation fails.
        val geted = AdLoader.instance.hasKey(currentTag)
        val flowKey = flowPath.value.flowKey
        val adKey = RuleSet.getInstance().resolve(currentTag)
        // Falls back to a decoded constant when the rule set resolves nothing for the tag.
        val key = adKey?.type ?: StringDecoder.decode(byteArrayOf(), 135)
        PrefsHelper.storeAdInfo(flowKey, if (geted) ByteStringDecoder.decode(byteArrayOf(72, 110, 115, 73, 10), 103) else ByteStringDecoder.decode(byteArrayOf(71, 72, 99, 61, 10), 118), currentTag,  key, ByteStringDecoder.decode(byteArrayOf(), 40))
        if (!geted) {
            AdLoader.instance.showAdSimple(currentTag)
            listener.onEvent()
            // The throw comes after showAdSimple and listener.onEvent have already run, so the
            // caller sees the exception only after those side effects.
            throw AdsException(211, TextBuildHelper.appendDecodedBytes(byteArrayOf(), 214, TextBuildHelper.newBuilderWith(currentTag)))
        }
        return UnlockVideoFragment().apply {
            arguments = Bundle().apply {
                putString(UnlockVideoFragment.argumentKey, currentTag)
            }
            // The callback and the fragment share the same lazily built FlowPath.
            this.listener = FlowCallback(listener, this@FragmentFactory.flowPath.value)
            flowPath = this@FragmentFactory.flowPath.value
        }
    }

    /**
     * Applies the same fixed launch options on every call, whatever the launcher held before.
     */
    override fun onEvent(builder: ActivityLauncher) {
        builder.retryCount = 1
        builder.clearTop = false
        builder.enabled = true
        builder.animated = false
    }

    class FlowCallback(private val listener: Listener, private val path: FlowPath) : AdStatusObserver() {
        override fun onLoaded() {
            // XOR-chained string decoding
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (97 xor bs[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), path.param)
        }

        override fun onShown() {
            // XOR-chained string decoding
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (175 xor bs[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), path.param)
        }

        /**
         * Clicks send no event; they only notify the listener.
         */
        override fun onClicked() {
            listener.onEvent()
        }

        override fun onLoading() {
            // XOR-chained string decoding
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (173 xor bs[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), path.param)
        }
    }

    /**
     * Computed on first access, so cache.toFlowPath runs at most once per factory.
     */
    private val flowPath = lazy {
        cache.toFlowPath()
    }

}
