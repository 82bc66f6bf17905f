/*
 * Provides ad configuration helpers: it builds an AdItemList from an ADConfig's position list on
 * the Default dispatcher, wraps one field of a JSON response as config data, and runs a delayed
 * background preload. The preload first checks the current position and SDK initialization and
 * sets the shared loading flag. After five seconds it collects keys from cache tiers 0, 1 and 2,
 * drops those the cache can already show, and passes the rest to AdPreloader.
 */
package ad.config.helper

import app.ads.base.ad.core.AdLog
import app.ad.loader.RuleSet as AdStateTracker
import app.ads.core.feature.loader.card.CardKey as AdConfigData
import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import ad.group.entry.AdSlot
import app.ads.base.ad.log.info
import app.ads.base.ad.log.warn
import app.ads.sdk.core.AdSdk
import app.ad.cache.AdCacheManager
import app.ads.sdk.core.preload.cache.PreloadItem
import app.ads.sdk.core.preload.loader.AdPreloader
import app.common.net.json.model.JsonResponse
import app.util.builder.codec.BuilderDecoder
import app.util.text.codec.impl.TextDecoder
import com.vimedia.core.kinetic.config.ADConfig
import guard.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConfigHelper {
    /**
     * Shared guard read and set by preloadAds; being a public var holding an AtomicBoolean, other
     * code can also read or change it.
     */
    var loading = AtomicBoolean(false)

    init {
        StringDecoder.decode(byteArrayOf(), 69.toInt())
    }

    suspend fun fetchAdPositions(config: ADConfig): AdItemList {
        // A null position list throws before any collection work starts.
        val positions = config.oO0Oo00o
            ?: throw NullPointerException(StringDecoder.decode(
                byteArrayOf(),
                233.toInt()
            ))
        // Null was already handled above, so this effectively rejects an empty list with the same
        // exception.
        if (positions.isNullOrEmpty()) throw NullPointerException(StringDecoder.decode(
            byteArrayOf(),
            233.toInt()
        ))
        // Collection runs on the Default dispatcher, so the caller's thread is not blocked while
        // positions are gathered.
        return withContext(Dispatchers.Default) {
            PositionListCollector(positions).collect()
        }
    }

    /**
     * 解析广告配置响应。
     */
    suspend fun handleResponse(response: JsonResponse): AdConfigData {
        // A missing field yields an empty string, which is still logged and wrapped rather than
        // rejected.
        val str = response.getString(StringDecoder.decode(byteArrayOf(), 40.toInt()), "")
        AdLog.info(
            StringDecoder.decode(byteArrayOf(), 14.toInt()),
            StringDecoder.decode(byteArrayOf(), 211.toInt()).plus(str)
        )
        return AdConfigData(str)  // 解析广告配置响应
    }

    /**
     * 前台广告预加载：在激活广告位下预加载尚未缓存的广告。
     *
     * 执行策略：
     * 1. 若已有加载任务启动过 (loading 为 true)，直接返回。
     * 2. 若当前广告位无效，输出日志并返回。
     * 3. 若 SDK 尚未初始化，输出日志并返回。
     * 4. 延时 5 秒。
     * 5. 构建目标 adKey 集合：依次收集 0、1、2 三档。
     * 6. 跳过已缓存的 adKey，其余封装为 PreloadItem，交给 AdPreloader 预加载。
     */
    fun preloadAds(): Job? {
        // While the flag is true, calls return null and start no job.
        if (loading.get()) return null
        val nowId = AdStateTracker.getInstance().handlers.getCurrent()  // 获取当前广告位
        if (nowId == null || !nowId.isValid()) {       // 若当前广告位无效，输出日志并返回
            AdLog.warn(
                StringDecoder.decode(byteArrayOf(), 57.toInt()),
                BuilderDecoder.appendDecodedSuffix(byteArrayOf(), 229.toInt(),
                    StringBuilder().append(TextDecoder.decode(byteArrayOf(), 143.toInt())).append(nowId?.isValid()))
            )
            return null
        }

        val initialized = AdSdk.instance.initialized.get()
        if (!initialized) {
            AdLog.warn(
                TextDecoder.decode(byteArrayOf(), 83.toInt()),
                BuilderDecoder.appendDecoded(byteArrayOf(), 144.toInt(),
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 166.toInt())).append(initialized))
            )
            return null
        }
        // The flag is set only after both checks pass, so a call rejected for an invalid position
        // or an uninitialized SDK leaves it false and a later call can try again.
        loading.set(true)
        // The job runs in GlobalScope rather than a caller's scope; the returned Job lets the
        // caller cancel it, including during the delay.
        return GlobalScope.launch(Dispatchers.IO) {
            delay(5000L)  // 延时 5 秒
            val cacheManager = AdCacheManager.instance
            val tracker = AdStateTracker
            // State is read again after the delay, because it may have changed during those five
            // seconds.
            val items = if (!tracker.getInstance().active) {  // 未激活时不预加载
                AdLog.info(
                    StringDecoder.decode(byteArrayOf(), 9.toInt()),
                    StringDecoder.decode(byteArrayOf(), 225.toInt())
                )
                null
            } else {
                // 获取当前广告位
                val adPosition = tracker.getInstance().getCurrent()
                if (adPosition == null) {       // 当前广告位为空时不预加载
                    AdLog.info(
                        TextDecoder.decode(byteArrayOf(), 141.toInt()),
                        TextDecoder.decode(byteArrayOf(), 216.toInt())
                    )
                    null
                } else {
                    // 构建目标 adKey 集合
                    val target = LinkedHashSet<AdKey>()
                    // The LinkedHashSet keeps tier order and drops repeats: a key returned by both
                    // tier 0 and tier 2 is kept once, in its tier 0 position.
                    target += cacheManager.getAds(adPosition, 0) ?: emptyList()
                    target += cacheManager.getAds(adPosition, 1) ?: emptyList()
                    target += cacheManager.getAds(adPosition, 2) ?: emptyList()

                    if (target.isNullOrEmpty()) {
                        null
                    } else {
                        // Only keys the cache cannot show yet are preloaded; for example, 3
                        // collected keys with 1 showable give 2 items.
                        target.filter { !cacheManager.canShow(it) }
                            .map { PreloadItem(AdSlot(it.value), it, null) }
                    }
                }
            }
            // When no items were built, the logged size appears as "null" instead of a number.
            AdLog.info(
                TextDecoder.decode(byteArrayOf(), 33.toInt()),
                StringBuilder().apply { append(TextDecoder.decode(byteArrayOf(), 44.toInt())).append(items?.size)
                    .append(']') }.toString()
            )
            items?.forEach { item ->
                AdPreloader.getInstance().preload(item)  // 预加载广告
            }
        }
    }
}
