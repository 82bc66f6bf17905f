package app.core.widget.memory.pin

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/** Pins the memory widget (MemoryWidgetProvider) on the home screen, and tells whether one is pinned. */
object WidgetPinHelper {
    private fun provider(context: Context) = ComponentName(context, "com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider")

    fun hasPinnedWidget(context: Context): Boolean =
        AppWidgetManager.getInstance(context).getAppWidgetIds(provider(context)).isNotEmpty()

    fun requestPinWidget(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        return manager.isRequestPinAppWidgetSupported && manager.requestPinAppWidget(provider(context), null, null)
    }
}
