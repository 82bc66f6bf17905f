/*
 * Connects the A-B refresh to its triggers. Online configuration changes set the interval,
 * ready-state changes must pass the matcher, and a task is registered with TaskRegistry. Both
 * observers use observeForever, and nothing here removes them.
 */
package app.ab.match

import androidx.lifecycle.Observer
import app.cache.debug.AppProxy
import app.config.OnlineConfigData
import app.config.SessionManager
import app.online.time.TaskRegistry
import app.util.check.value.ValueMatcher

object InitLambda {
    // 注册在线配置与就绪状态的观察者
    fun run() {
        SessionManager.sessionHolder.observeForever(TimeConfigObserver)
        AppProxy.readyObservable.observeForever(EnabledObserver)
        TaskRegistry.register(AbMatchManager.logTag, ReconcileTask())
    }
    private object TimeConfigObserver : Observer<OnlineConfigData?> {
        override fun onChanged(value: OnlineConfigData?) {
            val label = value?.bConfig?.label ?: return
            // 无法解析时按 86400 秒处理
            val sec = label.toLongOrNull() ?: 86400L
            // The label is in seconds, so "60" becomes 60,000 ms. A missing config or label
            // returns early and leaves the interval unchanged.
            AbMatchManager.intervalMillis = sec * 1000L
            AbMatchManager.refresh()
        }
    }
    private object EnabledObserver : Observer<Boolean?> {
        override fun onChanged(it: Boolean?) {
            if (!ValueMatcher.matches(byteArrayOf(58, 78), 83, it)) return
            AbMatchManager.refresh()
        }
    }
}
