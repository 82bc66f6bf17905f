/*
 * Runs a load queue for one placement in which at most one network load is in flight, tracked by
 * the shared loading flag. processNext takes the oldest queued task, or, when the queue is empty
 * and fromCache is true, builds a refresh CachedLoadTask from the current rule item. An AdLoadTask
 * is served straight from AdCacheManager when a cached slot exists; otherwise the task goes to
 * AdSessionRegistry.load wrapped in TaskTimeoutLoader, whose LOAD_END callback clears the flag and
 * calls requestNext, so each finished load pulls the next task.
 */
package app.ad.core.load.task.queue

import app.ad.loader.AdConfig
import app.ad.loader.RuleSet
import ad.group.entry.AdSlot as PlacementInfo
import app.ad.config.rule.log.i
import app.ad.loader.task.AdLoadTask
import app.ad.loader.task.AdTaskHost
import app.ad.cache.AdCacheManager
import app.ad.cache.AdLoadTask as CachedLoadTask
import app.ad.base.AdTimeoutLoader
import app.ad.cache2.PendingQueue
import app.common.text.codec.bytes.ByteStringDecoder
import app.sdk.ad.callback.AdSessionRegistry
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import strings.decode.StringDecoder

/**
 * A load queue for one ad placement.
 *
 * Only one ad is loaded at a time; tasks that arrive while a load is running are queued again or rejected.
 */
class AdLoadManager(val placementId: String) {

    val logTag = ByteStringDecoder.decode(byteArrayOf(), 45) + placementId + "]"

    val pendingAds = PendingQueue<AdTaskHost>()

    /**
     * Set just before AdSessionRegistry.load is called and cleared only on LOAD_END; while it is
     * set, no second load starts.
     */
    var loading = AtomicBoolean(false)

    fun requestNext(fromCache: Boolean) {
        AdConfig.i(logTag, ByteStringDecoder.decode(byteArrayOf(), 127) + fromCache + "[" + placementId + "]")
        processNext(fromCache)
    }

    // takes the next queued task, or builds a refresh task from the current rules when allowed
    fun processNext(fromCache: Boolean) {

        AdConfig.i(
            logTag,
            StringDecoder.decode(byteArrayOf(), 166) + fromCache + StringDecoder.decode(byteArrayOf(), 69) +
                pendingAds.queue.size + StringDecoder.decode(byteArrayOf(), 119) + placementId + "]"
        )

        // Queued tasks come before refresh tasks: a refresh task is only built when this poll
        // returns null.
        var task: AdTaskHost? = pendingAds.queue.poll()

        if (task == null && fromCache) {

            val cacheManager = AdCacheManager.instance

            // find the refresh ad item of this placement in the current rules
            val current = RuleSet.instance.getCurrent()

            if (current == null) {
                AdConfig.i(StringDecoder.decode(byteArrayOf(), 104), ByteStringDecoder.decode(byteArrayOf(), 206))
            } else {

                val key = current.findItem(placementId, 2)

                if (key == null) {
                    AdConfig.i(
                        StringDecoder.decode(byteArrayOf(), 143),
                        StringDecoder.decode(byteArrayOf(), 92) + placementId
                    )
                } else {

                    // A refresh is wanted only when rules are enabled, the cache for key is not
                    // ready, and key's name, type or value is listed in names, tags or aliases
                    // respectively.
                    val refreshCache = if (!RuleSet.instance.enabled) {
                        AdConfig.i(
                            ByteStringDecoder.decode(byteArrayOf(), 51),
                            StringDecoder.decode(byteArrayOf(), 148) + key.value
                        )
                        false
                    } else if (cacheManager.isReady(key)) {
                        AdConfig.i(
                            ByteStringDecoder.decode(byteArrayOf(), 132),
                            StringDecoder.decode(byteArrayOf(), 36) + key.value
                        )
                        false
                    } else {
                        key.name in RuleSet.instance.names || key.type in RuleSet.instance.tags || key.value in RuleSet.instance.aliases
                    }
                    if (refreshCache) {

                        task = CachedLoadTask(PlacementInfo(key.name), key, null)

                    } else {
                        AdConfig.i(
                            ByteStringDecoder.decode(byteArrayOf(), 218),
                            StringDecoder.decode(byteArrayOf(), 108) + placementId
                        )
                    }
                }
            }
        }


        if (task == null) {
            AdConfig.i(logTag, ByteStringDecoder.decode(byteArrayOf(), 127))
            return
        }

        // Only AdLoadTask may be answered from cache or re-queued when busy; every other task
        // starts with needQ2 true.
        val isLoadAd = task is AdLoadTask

        var needQ2 = !isLoadAd

        if (isLoadAd) {

            val cached = AdCacheManager.instance.pickBestCached((task as AdLoadTask).placement)

            // A cached slot finishes the task without a network load: success then end are
            // dispatched, needQ2 stays false, and requestNext(true) moves on while loading is
            // untouched.
            if (cached != null) {
                AdConfig.i(logTag, StringDecoder.decode(byteArrayOf(), 231) + cached.ecpm)
                task.attachSlot(cached)
                task.dispatchStatus(AdStatus.LOAD_SUCCESS)
                task.dispatchStatus(AdStatus.LOAD_END)
                requestNext(isLoadAd)
            } else {
                AdConfig.i(logTag, StringDecoder.decode(byteArrayOf(), 72))
                needQ2 = true
            }
        } else {
            AdConfig.i(logTag, StringDecoder.decode(byteArrayOf(), 45))
        }

        AdConfig.i(
            logTag,
            StringDecoder.decode(byteArrayOf(), 109) + needQ2 + ByteStringDecoder.decode(byteArrayOf(), 254) + loading.get()
        )

        if (needQ2) {

            if (loading.get()) {

                AdConfig.i(logTag, StringDecoder.decode(byteArrayOf(), 204))

                // An AdLoadTask that meets a running load goes back to the tail and is retried
                // after that load ends; any other task fails with ERROR.
                if (isLoadAd) {
                    pendingAds.queue.add(task)
                } else {
                    task.notifyStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 70))
                }

            } else {

                val cacheKey = task.getAdPlacement()

                AdConfig.i(logTag, StringDecoder.decode(byteArrayOf(), 237) + cacheKey)

                if (task is CachedLoadTask) {

                    val currentItem = RuleSet.instance.getCurrent()

                    // A refresh task whose placement is already ready in the cache ends as
                    // LOAD_FAILED plus LOAD_END without loading, and the queue advances with
                    // fromCache false, so no refresh task is built again straight away.
                    if (currentItem != null && currentItem.hasTypeFlag(cacheKey)) {
                        if (AdCacheManager.instance.isReady(cacheKey)) {
                            AdConfig.i(logTag, ByteStringDecoder.decode(byteArrayOf(), 144))
                            task.notifyStatus(AdStatus.LOAD_FAILED, ByteStringDecoder.decode(byteArrayOf(), 152))

                            task.dispatchStatus(AdStatus.LOAD_END)
                            requestNext(false)
                            return
                        }
                    }
                }

                loading.set(true)

                val priority = task.priority
                val weight = task.weight
                AdConfig.i(
                    logTag,
                    ByteStringDecoder.decode(byteArrayOf(), 194) + priority + ByteStringDecoder.decode(byteArrayOf(), 138) + weight
                )

                // When both priority and weight are zero or below, the overload without them is
                // used; if either is positive, both are passed.
                if (priority <= 0 && weight <= 0) {
                        AdSessionRegistry.getInstance().load(cacheKey.name, TaskTimeoutLoader(task))
                } else {
                        AdSessionRegistry.getInstance().load(cacheKey.name, priority, weight, TaskTimeoutLoader(task))
                }

            }

        }

    }

    /**
     * Forwards every status to the task and advances the queue; one instance is made for each
     * started load.
     */
    internal inner class TaskTimeoutLoader(val task: AdTaskHost) :
        AdTimeoutLoader(task.getAdPlacement()) {

        override fun onStatus(status: AdStatus, error: String) {
            super.onStatus(status, error)

            task.notifyStatus(status, error)

            when (status) {

                // A failed refresh advances the queue at once, but loading stays set until
                // LOAD_END, so a task taken here meets the busy branch.
                AdStatus.LOAD_FAILED -> {
                    if (task is CachedLoadTask) {
                        requestNext(false)
                    }
                }

                AdStatus.LOAD_END -> {
                    loading.set(false)
                    AdSessionRegistry.getInstance().removeListener(task.getAdPlacement().name)
                    // A refresh task may follow only when loaded is set and the finished task was
                    // an AdLoadTask; otherwise only queued tasks are taken.
                    requestNext(loaded.get() && task is AdLoadTask)
                }

                else -> {
                    // ignored
                }
            }

        }

    }

}
