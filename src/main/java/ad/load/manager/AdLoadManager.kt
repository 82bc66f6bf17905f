/*
 * Routes ad load tasks from one shared pending queue to one loader per placement. enqueue marks a
 * task started, queues it and drains the queue. drainQueue fails any task that a RuleSet predicate
 * rejects and hands every other task to the AdLoader for its placement value. The drain and the
 * loader map lock the same monitor.
 */
package ad.load.manager

import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.ad.loader.task.AdTaskHost
import app.ad.core.load.task.queue.AdLoadManager as AdLoader
import app.ad.cache2.PendingQueue
import adsdk.core.base.ad.config.AdLogger
import app.ad.loader.RuleSet
import app.text.helper.TextBuildHelper
import adsdk.util.codec.text.bytes.ByteStringDecoder
import adui.strings.StringDecoder

/**
 * Has only a private constructor, so the single instance comes from Holder.instance.
 */
class AdLoadManager private constructor() {

    // 使用线程安全的 ConcurrentHashMap
    @JvmField
    val loadersByType = ConcurrentHashMap<String, AdLoader>()

    // 广告加载任务排队队列
    @JvmField
    val pendingQueue = PendingQueue<AdTaskHost>()

    // 原子布尔值，用于控制 drainQueue 方法的执行
    @JvmField
    var isDispatching = AtomicBoolean(false)

    companion object Holder {
        @JvmField
        val lazyInstance: Lazy<AdLoadManager> = lazy { AdLoadManager() }
        // Created on first access by lazy, which by default synchronizes that first creation.
        val instance: AdLoadManager
            get() = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 55)
        }
    }

    /**
     * 入队广告加载方法
     * @param ad AdTaskHost - 待加载的广告任务
     */
    fun enqueue(ad: AdTaskHost) {
        // 初始加载状态为加载
        ad.notifyStatus(AdStatus.LOAD_START)

        // 添加到加载队列中并尝试处理
        pendingQueue.queue.add(ad)
        // If this call happens inside a drain on the same thread, the lock is re-entered.
        // drainQueue then sees isDispatching set and returns, and the running loop polls the new
        // task.
        drainQueue()
    }

    /**
     * 根据广告类型获取或创建 AdLoader
     */
    fun getOrCreateLoader(ad: AdTaskHost): AdLoader? {
        val type = ad.getAdPlacement().value
        // A task with an empty placement value gets no loader, and drainQueue drops it without
        // reporting any further status.
        if (type.isEmpty()) return null
        // Locks the same monitor as the synchronized drainQueue, so only one AdLoader is made per
        // type. For example, two tasks with the value "banner" share one loader.
        synchronized(this) {
            var loader = loadersByType[type]
            if (loader == null) {
                // 创建新的 AdLoader 实例并存入缓存
                loader = AdLoader(type)
                loadersByType[type] = loader
            }
            return loader
        }
    }

    /**
     * 判断任务是否通过过滤规则，被任一规则命中时返回 false，否则返回 true
     */
    fun matchesFilters(ad: AdTaskHost): Boolean {
        // 遍历每一条过滤规则
        for (filter in RuleSet.instance.predicates) {
            // 根据规则的 apply 方法判断是否需要剔除
            val shouldRemove = filter.apply(ad.getAdPlacement())
            if (TextBuildHelper.evaluate(byteArrayOf(-95), 195, shouldRemove)) {
                AdLogger.log(
                    StringDecoder.decode(byteArrayOf(), 4),
                    ByteStringDecoder.decode(byteArrayOf(), 21) + ad.getAdPlacement() + ""
                )
            }
            // 命中规则时返回 false，表示需要剔除
            if (shouldRemove) {
                // The first predicate that returns true ends the scan, and with no predicates
                // every task passes.
                return false
            }
        }

        // 如果没有符合条件的过滤规则，则返回 true，表示不需要剔除
        return true
    }

    /**
     * 处理加载队列中的任务
     */
    @Synchronized
    fun drainQueue() {
        // 如果正在处理中，直接返回
        if (isDispatching.get()) return

        // 设置处理标志为 true
        isDispatching.set(true)

        // 循环处理加载队列中的任务
        while (true) {
            // 获取加载队列中的下一个任务
            val task = pendingQueue.queue.poll() ?: break

            // 判断任务是否需要剔除
            if (!matchesFilters(task)) {
                // 如果需要剔除，更新广告状态为 LOAD_FAILED
                task.notifyStatus(AdStatus.LOAD_FAILED)
                continue
            }

            // 获取或创建对应类型的 AdLoader
            val loader = getOrCreateLoader(task) ?: continue

            // 将任务添加到 AdLoader 的 pendingAds 队列中
            loader.pendingAds.queue.add(task)

            // 调用 AdLoader 的 tryLoad 方法进行加载
            loader.requestNext(false)
        }

        // 设置处理标志为 false
        isDispatching.set(false)
    }
}
