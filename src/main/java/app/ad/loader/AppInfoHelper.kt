/*
 * AppInfoHelper is a single shared object that passes ad-matching and ad-loading calls to the
 * Matcher2 stored in its ValueHolder value. Until that value is set, every call fails locally: it
 * logs through AdConfig or sends an ERROR AdResult to the callback, then returns false or null.
 * The load helpers build an AdSlot from a key and lifecycle owner, choose an ImageHost, and all go
 * through transform.
 */
package app.ad.loader

import app.log.log
import android.app.Activity
import android.view.ViewGroup
import net.api.client.ValueHolder
import app.ui.notify.card.host.group.ActivityHost
import app.ui.notify.card.host.group.ViewGroupHost
import app.ui.host.ImageHost
import app.ui.host.RequestTracker
import app.ad.card.AdSlot as AdResult
import ad.group.entry.AdSlot
import app.ui.notify.card.host.builder.ViewBuilder
import app.download.model.Consumer
import app.util.text.codec.bytes.ByteDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner as AnimationSource
import common.text.StringDecoder

class AppInfoHelper private constructor() : ValueHolder<Matcher2>(), Matcher2 {

    companion object {
        /**
         * The constructor is private, so this lazily created instance is the only one, built on
         * first access.
         */
        val instance by lazy { AppInfoHelper() }

        init {
            // Decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 60)
        }
    }

    override fun hasKey(key: String): Boolean {
        // With no delegate, the check is logged and answers false, so a missing setup looks the
        // same as an unknown key.
        return value?.hasKey(key) ?: run {
            AdConfig.log(
                ByteDecoder.decode(byteArrayOf(), 95),
                ByteDecoder.decode(byteArrayOf(), 86)
            )
            false
        }
    }

    override fun matches(key: String, action: Consumer<AdResult<AdSlot>>): Boolean {
        AdConfig.log(
            StringDecoder.decode(byteArrayOf(), 166),
            StringDecoder.decode(byteArrayOf(), 117) + key
        )
        // With no delegate, the callback receives an ERROR result for a slot built from the key
        // before false is returned, so the caller learns of the failure both ways.
        return value?.matches(key, action) ?: run {
            action.accept(AdResult(AdSlot(key), AdStatus.ERROR, ByteDecoder.decode(byteArrayOf(), 85)))
            false

        }
    }

    override fun validate(condition: Boolean): Boolean {
        return value?.validate(condition) ?: run {
            AdConfig.log(
                ByteDecoder.decode(byteArrayOf(), 155),
                ByteDecoder.decode(byteArrayOf(), 99)
            )
            false

        }
    }

    override fun transform(
        adList: AdSlot,
        mapping: ImageHost,
        n: Consumer<AdResult<AdSlot>>
    ): RequestTracker? {
        AdConfig.log(
            StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 13) + adList
        )
        // The return inside run leaves transform at once after the ERROR callback, so the caller
        // gets no RequestTracker.
        val delegate = value ?: run {
            n.accept(
                AdResult(
                    adList,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 114)
                )
            )
            return null
        }
        // The caller's callback is wrapped before being handed to the delegate
        return delegate.transform(adList, mapping, Consumer<AdResult<AdSlot>> { n.accept(it) })
    }

    fun requestAdWithCallbacks(
        e: String,
        mapping: ImageHost,
        animation: AnimationSource,
        setAdSupplier: Consumer<AdSlot>,
        n: Consumer<AdResult<AdSlot>>
    ): RequestTracker? {
        // The supplier sees the slot before it is loaded, so the caller can change it first.
        val adSlot = AdSlot(e, animation).apply {
            setAdSupplier.accept(this)
        }
        return transform(adSlot, mapping, n)
    }

    fun loadAdInActivity(
        adId: String,
        activity: Activity,
        animation: AnimationSource,
        n: Consumer<AdResult<AdSlot>>
    ): RequestTracker? {
        return transform(AdSlot(adId, animation), ActivityHost(activity), n)
    }

    fun showAdSimple(adUnitKey: String): Boolean {
        // The empty callback drops any ERROR result, so the Boolean is the only outcome.
        return matches(adUnitKey, Consumer<AdResult<AdSlot>> { })
    }

    fun loadAdWithSize(
        e: String,
        mapping: ImageHost,
        animation: AnimationSource? = null,
        viewBuilder: ViewBuilder? = null,
        width: Int = 320,
        height: Int = 0,
        n: Consumer<AdResult<AdSlot>>
    ): RequestTracker? {
        // With the defaults, width 320 goes into loadCount and height 0 into sortOrder.
        val adSlot = AdSlot(e, animation, viewBuilder).apply {
            loadCount = width
            sortOrder = height
        }
        return transform(adSlot, mapping, n)
    }

    fun loadAdIntoView(adId: String, container: ViewGroup, animation: AnimationSource, n: Consumer<AdResult<AdSlot>>): RequestTracker? {
        // The container is wrapped in a ViewGroupHost to serve as the ImageHost.
        return transform(AdSlot(adId, animation), ViewGroupHost(container), n)
    }
}
