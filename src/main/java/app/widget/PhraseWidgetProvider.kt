/*
 * Drives the speed widget's lifecycle through AppWidgetProvider callbacks and shares state with
 * SpeedWidgetScheduler: enabling sets its isEnabled flag and enqueues an update passing 0L, while
 * disabling clears the flag. On update it builds RemoteViews from TrafficMonitor.speed for every
 * id passed in and pushes them. Each callback logs with decoded strings, and besides calling
 * super, deletion and receive do nothing else.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.cache.debug.EventDispatcher
import app.device.info.TrafficMonitor
import app.module.base.AppHolder
import app.device.Logger
import widget.speed.SpeedWidgetScheduler
import widget.speed.SpeedWidgetViews
import com.tools.text.codec.decode.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * 速度小部件 Provider。
 *
 * <p>生命周期回调：</p>
 * <ul>
 *     <li>onEnabled —— 首个实例添加到桌面时，标记启用并安排更新</li>
 *     <li>onDisabled —— 最后一个实例被移除时，标记停用</li>
 *     <li>onUpdate —— 系统请求更新小部件时，通过 [SpeedWidgetViews] 构建 RemoteViews 并推送</li>
 *     <li>onDeleted / onReceive —— 仅记录日志</li>
 * </ul>
 */
class PhraseWidgetProvider : AppWidgetProvider() {
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.i(StringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 104))

        EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 67))
        SpeedWidgetScheduler.isEnabled = true
        // When the system passes a null context this falls back to AppHolder.getContext(), and
        // onUpdate uses the same fallback.
        SpeedWidgetScheduler.enqueueUpdate((if (context == null) AppHolder.getContext() else context), 0L)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.i(StringDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 153))

        // Without a manager or an id array there is nothing to update, so the method returns right
        // after logging.
        if (appWidgetManager == null || appWidgetIds == null) {
            return
        }
        for (appWidgetId in appWidgetIds) {
            // Each id gets its own freshly built RemoteViews from the same speed reading.
            appWidgetManager.updateAppWidget(appWidgetId, SpeedWidgetViews.buildRemoteViews((if (context == null) AppHolder.getContext() else context), TrafficMonitor.speed))
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.i(StringDecoder.decode(byteArrayOf(), 29), o0oo0oo.oOo0o0O0(byteArrayOf(), 216))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.i(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 135))

        // 标记小部件已停用
        SpeedWidgetScheduler.isEnabled = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the broadcast to the matching lifecycle callback before this
        // logs.
        super.onReceive(context, intent)
        Logger.i(o0oo0oo.oOo0o0O0(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 137))
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 107)
    }
}
