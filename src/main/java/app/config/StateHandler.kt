package app.config

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import o00ooo0o.o0oo0oo.ooO0OOoo

/**
 * 处理在线配置结果：有配置时保存，否则记录当前时间并启动后续协程
 */
class StateHandler(@JvmField val stateRef: Ref.ObjectRef<Deferred<OnlineConfigData?>?>) : (OnlineConfigData?) -> Unit {
    override fun invoke(result: OnlineConfigData?) {
        if (result != null && result.hasAnyConfig()) {
            ooO0OOoo.o0OooOoo.launch { DelayedSaveCoroutine() }
            SessionManager.storeSession(result)
        } else {
            SessionManager.lastUpdated.set(System.currentTimeMillis())
            ooO0OOoo.o0OooOoo.launch { FetchConfigCoroutine(this@StateHandler) }
        }
    }
}
