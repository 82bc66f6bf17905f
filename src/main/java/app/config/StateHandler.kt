/*
 * Handles an online config result. A result with any config launches a delayed-save coroutine in
 * GlobalScope and is stored through SessionManager. A null or empty result stamps
 * SessionManager.lastUpdated with the current time and launches a fetch coroutine that is given
 * this same handler.
 */
package app.config

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

/**
 * 处理在线配置结果：有配置时保存，否则记录当前时间并启动后续协程
 */
class StateHandler(@JvmField val stateRef: Ref.ObjectRef<Any?>) : (OnlineConfigData?) -> Unit {
    override fun invoke(result: OnlineConfigData?) {
        if (result != null && result.hasAnyConfig()) {
            GlobalScope.launch(block = DelayedSaveCoroutine())
            SessionManager.storeSession(result)
        } else {
            SessionManager.lastUpdated.set(System.currentTimeMillis())
            GlobalScope.launch(block = FetchConfigCoroutine(this@StateHandler))
        }
    }
}
