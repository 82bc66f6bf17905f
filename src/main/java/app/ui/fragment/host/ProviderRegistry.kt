/*
 * Keeps a name-to-LifecycleListener map, tunable settings and a LiveData holding the latest
 * endpoint outcome, all reached through one lazily built shared instance. Registering under an
 * existing name replaces the earlier listener, and looking up an unknown name returns null.
 */
package app.ui.fragment.host

import app.feed.model.EndpointInfo
import app.feed.model.LifecycleListener
import app.download.model.Outcome
import androidx.collection.ArrayMap
import support.config.remote.settings.Preferences
import androidx.lifecycle.MutableLiveData

/**
 * 提供者注册表：按名称注册与查找提供者，并持有当前端点状态。
 *
 * 包含配置项、可观测状态与默认参数。
 */
class ProviderRegistry {
    /**
     * Whatever Outcome is set here is what currentEndpoint reads back.
     */
    val listeners: MutableLiveData<Outcome<EndpointInfo>> = MutableLiveData()
    /**
     * 是否启用
     */
    var enabled: Boolean = false
    /**
     * 是否自动刷新
     */
    var autoRefresh: Boolean = true
    /**
     * 超时时间
     */
    var timeoutMillis: Long = 180000L
    /**
     * 重试次数
     */
    var retryCount: Int = 1
    /**
     * 最大重试次数
     */
    var maxRetries: Int = 3
    /**
     * 按名称注册的提供者
     */
    private var providers: MutableMap<String, LifecycleListener> = ArrayMap()

    /**
     * 按名称查找提供者
     */
    fun getProvider(name: String): LifecycleListener? {
        return providers[name]
    }

    /**
     * 支持链式调用
     */
    fun addProvider(name: String, provider: LifecycleListener): ProviderRegistry {
        // A repeated name overwrites the earlier provider without any signal.
        providers[name] = provider
        return this
    }

    /**
     * Null both when listeners holds no Outcome yet and when the held Outcome carries no value.
     */
    val currentEndpoint: EndpointInfo?
        /**
         * 当前端点信息
         */
        get() = listeners.value?.value

    init {
        // 读取结果未被使用
        Preferences.getInstance().floatValue
    }

    companion object {
        private val instance: Lazy<ProviderRegistry> = lazy { ProviderRegistry() }
        val shared: ProviderRegistry
            /**
             * 懒加载的共享实例
             */
            get() = instance.value
    }
}
