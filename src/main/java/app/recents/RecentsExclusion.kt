package app.recents

import android.app.ActivityManager
import app.cache.debug.AppProxy
import app.config.SessionManager
import android.content.Context as AppInfoHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RecentsExclusion {

    /**
     * 根据开关设置最近任务显示状态
     * @param exclude true=排除，false=显示
     * @param async 是否使用异步线程（默认true）
     */
    fun setExcludeFromRecents(context: AppInfoHelper, exclude: Boolean, async: Boolean = true) {
        if (async) {
            GlobalScope.launch {
                val am = context.getSystemService(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 143)) as? ActivityManager
                am?.appTasks?.forEach { it.setExcludeFromRecents(exclude) }
            }
        } else {
            val am = context.getSystemService(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 4)) as? ActivityManager
            am?.appTasks?.forEach { it.setExcludeFromRecents(exclude) }
        }
    }

    /**
     * 开关关闭时恢复在最近任务中显示；开关开启时不做处理
     */
    fun ensureExcludedFromRecents(context: AppInfoHelper) {
        val shouldExclude = isYxSwitchEnabled()
        if (!shouldExclude) {
            setExcludeFromRecents(context, exclude = false)
        }
    }

    /**
     * 判断 hasYxSwitch 开关状态
     */
    private fun isYxSwitchEnabled(): Boolean {
        // 功能未启用时视为开关开启
        if (!AppProxy.instance.isFeatureEnabled()) return true

        val session = SessionManager.currentSession()
        val hasYx: Boolean = if (session != null && session.hasAnyConfig()) {
            val config = session.toolConfig
            config?.hasYxSwitch == true
        } else {
            // 没有配置时按渠道判断
            !AppProxy.instance.channel.equals(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 219), ignoreCase = true)
        }
        return hasYx

    }

}
