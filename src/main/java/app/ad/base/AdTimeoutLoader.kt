/*
 * Tracks one ad load for an ad key and turns its callbacks into status dispatches, with a
 * deadline. The timer starts at construction, and if it fires first, LOAD_FAILED and then LOAD_END
 * are reported. Otherwise onLoadSuccess sets the shared loaded flag and may cache the ad, and
 * onFinish reads that flag to decide whether a failure comes before LOAD_END, then stops the
 * timer.
 */
package app.ad.base

import app.sdk.ad.callback.AdLoadResult
import app.sdk.ad.callback.AdSessionRegistry
import ad.config.helper.AdParamHelper as AdConfigHelper
import ad.config.view.NativeAdLoader
import app.ad.cache.AdCacheManager
import app.ad.loader.AdConfig
import ad.group.entry.AdKey
import com.app.base.ad.log.log
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.strings.builder.impl.BuilderDecoder
import com.strings.codec.base.impl.StringDecoder
import com.vimedia.ad.common.ADParam
import decoder.bytes.ByteStringDecoder

/**
 * timeoutMs defaults to 30000 ms, and zero or less starts no timer, so only onFinish ends the
 * load.
 */
internal open class AdTimeoutLoader(private val adConfig: AdKey, private val timeoutMs: Long = 30_000L) : BaseAdAdapter(), AdSessionRegistry.Listener {
    private val tag = "${ByteStringDecoder.decode(byteArrayOf(), 38)}${adConfig.name}]"

    init {
        // 初始化启动超时任务
        startTimer(timeoutMs)
    }

    open fun logListener(result: AdLoadResult) {
        AdConfig.log(tag, "${StringDecoder.decode(byteArrayOf(), 21)}${result.describe()}")
    }

    override fun onTimeout() {
        AdConfig.log(tag, StringDecoder.decode(byteArrayOf(), 180))
        dispatchStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 23))
        dispatchStatus(AdStatus.LOAD_END)
    }

    override fun onFinish() {
        AdConfig.log(
            tag,
            BuilderDecoder.appendDecoded(
                byteArrayOf(), 230,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 75)).append(getElapsedTime())
            )
        )
        // loaded is set only by onLoadSuccess, so a finish without a prior success is reported as
        // a failure first.
        if (!loaded.get()) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        // Stops a pending onTimeout: a 30000 ms timer cancelled by a finish at 5 s never fires.
        cancelTimer() // 有返回，取消超时定时器
    }

    open fun onLoading() {
        AdConfig.log(
            tag,
            BuilderDecoder.appendDecoded(
                byteArrayOf(), 107,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 78)).append(getElapsedTime())
            )
        )
        dispatchStatus(AdStatus.LOADING)
    }

    override fun onLoadSuccess(param: ADParam?) {
        AdConfig.log(
            tag,
            BuilderDecoder.appendDecoded(
                byteArrayOf(), 186,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 199)).append(getElapsedTime())
            )
        )

        // Set before LOAD_SUCCESS is dispatched, so a later onFinish skips the LOAD_FAILED report.
        loaded.set(true)
        // A null param still reports LOAD_SUCCESS but caches nothing, and caching also needs the
        // ad key to be enabled.
        if (param != null) {
            if (AdConfigHelper.checkEnabled(adConfig)) {
                AdConfigHelper.updateParamStatus(param, AdStatus.LOAD_SUCCESS)
                val adLoader = NativeAdLoader(adConfig, param)
                // The entry is keyed by adConfig.value and wraps the param just marked
                // LOAD_SUCCESS.
                AdCacheManager.instance.cache(adConfig.value, adLoader)
            }
        }
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun logAdParam(param: ADParam?, result: AdLoadResult?) {
        // Logs the param's position, type, strategy, platform, id and ecpm, or a fixed placeholder
        // when it is null, then the result description, which prints as null if there is no
        // result.
        AdConfig.log(tag, "${ByteStringDecoder.decode(byteArrayOf(), 248)}${
            if (param == null) ByteStringDecoder.decode(byteArrayOf(), 253) else "${StringDecoder.decode(byteArrayOf(), 31)}${param.positionName}${StringDecoder.decode(byteArrayOf(), 98)}${param.type}${StringDecoder.decode(byteArrayOf(), 124)}${param.strategyName}${ByteStringDecoder.decode(byteArrayOf(), 164)}${param.platformName}${ByteStringDecoder.decode(byteArrayOf(), 254)}${param.id}${ByteStringDecoder.decode(byteArrayOf(), 44)}${param.ecpm}"
        }${StringDecoder.decode(byteArrayOf(), 117)}${result?.describe()}")
    }

}
