/*
 * Drives a home-screen memory-usage widget through the AppWidgetProvider lifecycle callbacks. When
 * the first instance is added, onEnabled turns the shared WidgetUpdateScheduler.isEnabled flag on
 * and asks the scheduler for an update; when the last one is removed, onDisabled turns it off.
 * onUpdate redraws each given widget id from the current memory percentage. Every callback calls
 * its superclass first and then logs through Logger, and a null context falls back to AppHolder's
 * context.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import codec.text.ByteStringDecoder
import app.diagnostics.ProcessUtils
import app.module.base.AppHolder
import app.device.Logger
import app.widget.memory.buildRemoteViews
import app.widget.memory.WidgetUpdateScheduler
import common.crypto.text.codec.impl.StringDecoder
import app.cache.debug.EventDispatcher

class MemoryWidgetProvider : AppWidgetProvider() {

    companion object {
        init {
            // 类加载时执行一次字符串解码
            ByteStringDecoder.decode(byteArrayOf(), 77)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.logError(
            ByteStringDecoder.decode(byteArrayOf(), 60),
            StringDecoder.decode(byteArrayOf(), 191)
        )
        //统计
        EventDispatcher.trackScreen(ByteStringDecoder.decode(byteArrayOf(), 93))
        // Set before scheduleUpdate, so the flag is already on when the first update is queued;
        // only onDisabled clears it again.
        WidgetUpdateScheduler.isEnabled = true

        // The context parameter is nullable here, so the application context from AppHolder is
        // used in its place; this call passes 0, while the worker re-queues with 5.
        WidgetUpdateScheduler.scheduleUpdate(context ?: AppHolder.getContext(), 0)
    }

    /**
     * super.onReceive dispatches the broadcast to the matching lifecycle callback, so this log is
     * written after that callback has run.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Logger.logError(
            ByteStringDecoder.decode(byteArrayOf(), 62),
            ByteStringDecoder.decode(byteArrayOf(), 3)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.logError(
            StringDecoder.decode(byteArrayOf(), 148),
            ByteStringDecoder.decode(byteArrayOf(), 210)
        )
        // If either argument is null, no widget is redrawn and the call only logs.
        if (appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // The percentage is read inside the loop, so each widget id gets its own fresh
                // reading.
                val memoryPercent = ProcessUtils.getMemoryUsagePercent()
                appWidgetManager.updateAppWidget(
                    appWidgetId,
                    buildRemoteViews(context ?: AppHolder.getContext(), memoryPercent)
                )
            }
        }

    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.logError(
            ByteStringDecoder.decode(byteArrayOf(), 253),
            ByteStringDecoder.decode(byteArrayOf(), 106)
        )
        // onDeleted leaves this flag alone, so removing one widget while others remain keeps
        // updates going.
        WidgetUpdateScheduler.isEnabled = false
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.logError(
            StringDecoder.decode(byteArrayOf(), 105),
            ByteStringDecoder.decode(byteArrayOf(), 234)
        )
    }

}
