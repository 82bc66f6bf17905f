/*
 * Reward-video adapter that takes ad lifecycle callbacks from AdSessionRegistry.AdListener and the
 * timeout base. Each callback logs the elapsed time under a per-position tag, then turns the event
 * into an AdStatus and hands it to dispatchStatus. The shown flag lets only the first onAdShow
 * report SHOW_SUCCESS, and it stops SHOW_FAILED once a show is recorded. onAdExposure reports
 * SHOW_SUCCESS on every call.
 */
package app.ad.base

import app.ad.loader.AdConfig
import app.log.log
import app.sdk.ad.callback.AdLoadResult
import app.sdk.ad.callback.AdSessionRegistry
import app.text.codec.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.codec.ByteStringDecoder

open class RewardVideoAdapter(val posId: String) : BaseAdAdapter(), AdSessionRegistry.AdListener {
    /**
     * The tag joins a decoded prefix, posId and "]". It is open, so subclasses can replace it.
     */
    open val logTag = ByteStringDecoder.decode(byteArrayOf(), 171) + posId + "]"

    /**
     * Logs the elapsed time, then reports CLOSE with the caller's message or the decoded default.
     */
    fun closeAd(msg: String = StringDecoder.decode(byteArrayOf(), 173)) {
        AdConfig.log(logTag, TextBuildHelper.appendAndBuild(byteArrayOf(), 247, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 239)).append(getElapsedTime())))
        dispatchStatus(AdStatus.CLOSE, msg)
    }

    override fun onAdShow(
        adValues: ADParam,
        result: AdLoadResult?,
    ) {
        // If result is null, string concatenation writes "null" into the log.
        AdConfig.log(logTag, StringDecoder.decode(byteArrayOf(), 1) + getElapsedTime() + ByteStringDecoder.decode(byteArrayOf(), 106) + result?.describe())
        // compareAndSet reports only the first show. A second onAdShow finds true and skips the
        // dispatch.
        if (shown.compareAndSet(false, true)) {
            dispatchStatus(AdStatus.SHOW_SUCCESS)
        }
    }

    open fun onAdShowError(result: AdLoadResult) {
        AdConfig.log(logTag, StringDecoder.decode(byteArrayOf(), 176) + getElapsedTime() + StringDecoder.decode(byteArrayOf(), 88) + result.describe())
        // A failure that arrives after onAdShow is logged but not reported.
        if (!shown.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdClick(adValues: ADParam) {
        AdConfig.log(logTag, TextBuildHelper.appendAndBuild(byteArrayOf(), 43, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 231)).append(getElapsedTime())))
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onTimeout() {
        AdConfig.log(logTag, TextBuildHelper.appendAndBuild(byteArrayOf(), 214, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 166)).append(getElapsedTime())))
        // Reports ERROR using the same decoded argument that closeAd takes as its default message.
        dispatchStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 173))
    }

    override fun onAdExposure(adValues: ADParam) {
        AdConfig.log(logTag, TextBuildHelper.appendAndBuild(byteArrayOf(), 217, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 42)).append(getElapsedTime())))
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onAdReward(adValues: ADParam) {
        AdConfig.log(logTag, TextBuildHelper.appendAndBuild(byteArrayOf(), 196, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 217)).append(getElapsedTime())))
        // Reports REWARD on every call. The rewarded and rewardGranted flags are left unchanged
        // here.
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onAdClose(adValues: ADParam) {
        AdConfig.log(logTag, TextBuildHelper.appendAndFinish(byteArrayOf(), 62, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 255)).append(getElapsedTime())))
        // Uses the default empty message, unlike closeAd, which passes a decoded default.
        dispatchStatus(AdStatus.CLOSE)
    }
}
