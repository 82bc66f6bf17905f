/*
 * Matches ad unit ids against the current table from RuleSet and turns a hit into work. transform
 * starts an AdSession, matches queues an AdLoadTask, and hasKey asks AdCacheManager whether the
 * item can be shown. Each method reads RuleSet.getCurrent() afresh, so a missing table and an
 * unknown id are handled separately on every call. In transform and matches, both failures are
 * logged and also pushed to the sink as an ERROR AdResult; hasKey only logs them. validate changes
 * native debug flags only when LogSwitch is enabled.
 */
package app.ad.provider

import app.download.model.Consumer
import app.ad.loader.AdConfig
import app.ad.loader.Matcher2
import app.ad.loader.RuleSet
import app.ui.host.ImageHost
import app.ui.host.RequestTracker
import app.ad.card.AdSlot as AdResult
import ad.group.entry.AdSlot
import app.log.Logger
import app.ad.cache.AdCacheManager
import app.ad.cache.AdLoadTask
import ad.load.manager.AdLoadManager
import app.config.build.env.flags.LogSwitch
import app.text.codec.core.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import strings.decode.StringDecoder

class AdProviderImpl : Matcher2 {
    companion object {
        init {
            // decoded value is discarded
            ByteStringDecoder.decode(byteArrayOf(), 134)
        }
    }

    /**
     * Returns the AdSession as the tracker only when both the table and the item exist; otherwise
     * the sink gets an ERROR result and null is returned, so callers learn of the failure through
     * the sink, not an exception.
     */
    override fun transform(
        entry: AdSlot,
        host: ImageHost,
        sink: Consumer<AdResult<AdSlot>>
    ): RequestTracker? {
        val table = RuleSet.getInstance().getCurrent()
        if (table == null) {
            Logger.log(
                AdConfig,
                ByteStringDecoder.decode(byteArrayOf(), 6),
                ByteStringDecoder.decode(byteArrayOf(), 12)
            )
            sink.accept(
                AdResult(
                    entry,
                    AdStatus.ERROR,
                    ByteStringDecoder.decode(byteArrayOf(), 75)
                )
            )
            return null
        } else {
            // A null item means the table has no entry for this adUnitId.
            val item = table.findItem(entry.adUnitId, 0)
            if (item != null) {
                // fall back to the configured per-type limit when no timeout was given
                if (entry.timeout <= 0L) entry.timeout =
                    RuleSet.getInstance().limits[item.type] ?: 5000L
                val builder = AdSession(entry, item, sink)
                // track is called with the host and entry.config before the session is returned,
                // so callers get a tracker that is already set up.
                builder.track(host, entry.config)
                return builder
            } else {
                val tag = ByteStringDecoder.decode(byteArrayOf(), 51)
                val logBuilder = StringBuilder()
                    .append(ByteStringDecoder.decode(byteArrayOf(), 97)).append(entry.adUnitId)
                Logger.log(
                    AdConfig,
                    tag,
                    TextBuildHelper.finishWith(byteArrayOf(), 83, logBuilder)
                )
                // The sink message is built separately from the log text, though both end with the
                // adUnitId.
                val messageBuilder = StringBuilder()
                    .append(ByteStringDecoder.decode(byteArrayOf(), 7)).append(entry.adUnitId)
                val message = TextBuildHelper.finishWith(byteArrayOf(), 125, messageBuilder)
                sink.accept(
                    AdResult(
                        entry,
                        AdStatus.ERROR,
                        message
                    )
                )
            }
        }
        // Reached only from the unknown-id branch, after the error was sent to the sink.
        return null
    }

    /**
     * Wraps key in a new AdSlot and returns true only when a load task was queued; every false
     * result has also been reported to the sink as ERROR.
     */
    override fun matches(key: String, sink: Consumer<AdResult<AdSlot>>): Boolean {
        val track = AdSlot(key)
        val map = RuleSet.getInstance().getCurrent()
        if (map == null) {
            Logger.log(
                AdConfig,
                ByteStringDecoder.decode(byteArrayOf(), 182),
                ByteStringDecoder.decode(byteArrayOf(), 235)
            )
            sink.accept(
                AdResult(
                    track,
                    AdStatus.ERROR,
                    ByteStringDecoder.decode(byteArrayOf(), 200)
                )
            )
            return false
        } else {
            val item = map.findItem(key, 0)
            if (item != null) {
                val builder = AdLoadTask(
                    track,
                    item,
                    sink
                )
                // The timer is fixed at 60000 ms, 60 s, and is started before enqueueing; it does
                // not use the per-type limits that transform applies.
                builder.startTimer(60000L)
                AdLoadManager.instance.enqueue(builder)
                return true
            } else {
                val tag = StringDecoder.decode(byteArrayOf(), 21)
                val logBuilder = StringBuilder()
                // Here the key is added through the helper rather than appended directly, and the
                // same holds for the sink message below.
                TextBuildHelper.appendPrefixed(byteArrayOf(), 34, logBuilder, key)
                Logger.log(
                    AdConfig,
                    tag,
                    TextBuildHelper.finishWith(byteArrayOf(), 124, logBuilder)
                )
                val messageBuilder = StringBuilder()
                TextBuildHelper.appendLabeled(byteArrayOf(), 180, messageBuilder, key)
                val message = TextBuildHelper.closeWith(byteArrayOf(), 165, messageBuilder)
                sink.accept(
                    AdResult(
                        track,
                        AdStatus.ERROR,
                        message
                    )
                )
            }
        }
        // Reached only when the table exists but has no item for key.
        return false
    }

    /**
     * When LogSwitch is enabled, passes 1 for debug and 0 otherwise to both ADNative and Utils,
     * and returns true even for debug false; when disabled, nothing is changed and false is
     * returned.
     */
    override fun validate(debug: Boolean): Boolean {
        if (LogSwitch.enabled) {
            ADNative.setDebug(if (debug) 1 else 0)
            Utils.setDB(if (debug) 1 else 0)
            return true
        }
        return false
    }

    /**
     * Returns false, with a log entry, when there is no table or no item for key; otherwise
     * AdCacheManager.canShow decides. No sink is involved, so nothing else reports the failure.
     */
    override fun hasKey(key: String): Boolean {
        val map = RuleSet.getInstance().getCurrent()
        if (map == null) {
            Logger.log(
                AdConfig,
                ByteStringDecoder.decode(byteArrayOf(), 193),
                ByteStringDecoder.decode(byteArrayOf(), 11)
            )
        } else {
            val item = map.findItem(key, 0)
            if (item != null) return AdCacheManager.instance.canShow(item)
            Logger.log(
                AdConfig,
                ByteStringDecoder.decode(byteArrayOf(), 8),
                StringDecoder.decode(byteArrayOf(), 88)
            )
        }
        return false
    }
}
