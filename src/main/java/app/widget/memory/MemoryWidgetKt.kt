/*
 * Builds and manages the home-screen memory widget. It renders a percentage into a RemoteViews
 * layout with a matching ring icon, checks whether any MemoryWidgetProvider instances exist, and
 * asks the launcher to pin one. Taps on the rendered widget and the pin result are both sent as
 * broadcasts to SceneActionReceiver. Every time createPendingIntent builds a click intent, it also
 * records an event through EventDispatcher. The pin check and the pin request only act on Android
 * O (API 26) and later.
 */
package app.widget.memory

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.cache.debug.EventDispatcher
import app.scenes.LayoutRes
import app.ToolIconRes
import app.ViewIds
import app.device.info.ProbeLog
import app.storage.PreferenceWriter
import app.text.helper.TextBuildHelper
import app.support.text.codec.bytes.StringDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import app.receiver.SceneActionReceiver
import strings.codec.ByteStringDecoder

private val initialized = StringDecoder.decode(byteArrayOf(), 11)

/** 判断是否有部件正在运行 */
fun hasWidgets(appWidgetManager: AppWidgetManager, componentName: ComponentName): Boolean {
    // Any exception from the manager is printed and treated as "no widgets", so callers never see
    // an exception from here.
    try {
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // A null id array and an empty one both count as no widget placed.
        return appWidgetIds != null && appWidgetIds.isNotEmpty()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/** 获取RemoteViews */
fun buildRemoteViews(context: Context, percent: Long): RemoteViews? {
    try {
        val mRemoteViews = RemoteViews(context.packageName, LayoutRes.scenes_widget_speed)
        mRemoteViews.setTextViewText(ViewIds.percent,
                "$percent${ByteStringDecoder.decode(byteArrayOf(), 226)}")
        mRemoteViews.setImageViewResource(
                ViewIds.percent_icon,
                when (percent) {
                    0L -> ToolIconRes.scenes_cir_1
                    in 1L..9L -> ToolIconRes.scenes_cir_2
                    in 10L..19L -> ToolIconRes.scenes_cir_3
                    in 20L..29L -> ToolIconRes.scenes_cir_4
                    in 30L..39L -> ToolIconRes.scenes_cir_5
                    in 40L..49L -> ToolIconRes.scenes_cir_6
                    in 50L..59L -> ToolIconRes.scenes_cir_7
                    in 60L..69L -> ToolIconRes.scenes_cir_8
                    in 70L..79L -> ToolIconRes.scenes_cir_9
                    in 80L..89L -> ToolIconRes.scenes_cir_10
                    in 90L..99L -> ToolIconRes.scenes_cir_11
                    100L -> ToolIconRes.scenes_cir_12
                    else -> ToolIconRes.scenes_cir_1
                }
        )
        // Tapping anywhere on the root view sends the reload action broadcast.
        mRemoteViews.setOnClickPendingIntent(
                ViewIds.rootView,
                createPendingIntent(context, SceneActionReceiver.actionReload)
        )
        return mRemoteViews
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Null means the views could not be built, so callers must handle a missing result.
    return null
}

/** 判断部件是否存在 */
fun hasPinnedWidget(context: Context): Boolean {
    // Below API 26 this returns false without querying the manager, which matches requestPinWidget
    // doing nothing there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        hasWidgets(
                getAppWidgetManager(context),
                ComponentName(context, MemoryWidgetProvider::class.java)
        )
    } else {
        false
    }
}

/** 请求将部件固定到桌面，已存在时不再请求 */
fun requestPinWidget(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val appWidgetManager = getAppWidgetManager(context)
        val widget = ComponentName(context, MemoryWidgetProvider::class.java)
        // Returning early when an instance already exists keeps the launcher from being asked to
        // pin a second copy.
        if (hasWidgets(appWidgetManager, widget)) {
            ProbeLog.logError(
                    StringDecoder.decode(byteArrayOf(), 65),
                    ByteStringDecoder.decode(byteArrayOf(), 150)
            )
            return
        }
        try {
            val pinnedBackgroundIntent = Intent()
            pinnedBackgroundIntent.action = StringDecoder.decode(byteArrayOf(), 33)
            pinnedBackgroundIntent.setClass(context, SceneActionReceiver::class.java)
            // The fixed request code 10086 with FLAG_UPDATE_CURRENT makes repeated pin requests
            // reuse and update the same PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                    context, 10086, pinnedBackgroundIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The returned Boolean only says whether the launcher accepted the request, not
            // whether the user actually placed the widget. It is stored as text and then logged.
            val boolean = appWidgetManager.requestPinAppWidget(widget, null, pendingIntent)
            PreferenceWriter.instance.saveValue(boolean.toString())
            ProbeLog.logError(
                    ByteStringDecoder.decode(byteArrayOf(), 9),
                    ByteStringDecoder.decode(byteArrayOf(), 229) + boolean
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 获取AppWidgetManager
 */
fun getAppWidgetManager(context: Context): AppWidgetManager {
    // The non-null assertion throws if the system returns no AppWidgetManager, for example on a
    // device without widget support.
    return context.getSystemService(AppWidgetManager::class.java)!!
}

/**
 * 创建PendingIntent
 */
fun createPendingIntent(context: Context, action: String): PendingIntent {
    val location = StringDecoder.decode(byteArrayOf(), 130)
    val entrySet = TextBuildHelper.newEntryFromBytes(byteArrayOf(), 88, location)
    entrySet[StringDecoder.decode(byteArrayOf(), 129)] = location
    // Tracking runs on every call, before the intent is built, so each widget render that wires a
    // click also records an event.
    EventDispatcher.trackEvent(StringDecoder.decode(byteArrayOf(), 60), entrySet)
    entrySet.clear()
    //广播
    val intent = Intent(action)
    intent.setClass(context, SceneActionReceiver::class.java)
    // Request code 0 with FLAG_UPDATE_CURRENT makes calls with the same action share, and refresh,
    // one PendingIntent.
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
}
