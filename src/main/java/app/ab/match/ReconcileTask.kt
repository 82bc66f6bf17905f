/*
 * Registered by InitLambda under AbMatchManager.logTag, and each run does nothing until
 * AppProxy.initialized is set.
 */
package app.ab.match

import app.cache.debug.AppProxy
import app.online.time.Task

/**
 * 代理已初始化时刷新 A-B 匹配状态的任务。
 */
class ReconcileTask : Task {
    override fun run() {
        if (!AppProxy.initialized) return
        AbMatchManager.refresh()
    }
}
