/*
 * Collects the settings for starting AppShell with a fragment and passes them through the shared
 * RouteRegistry instance rather than as Intent extras. Only the optional extras bundle travels in
 * the Intent itself. Callers set the public fields or chain withPageResult and withTitle, then
 * call launch. The fields are read only when launch runs. After starting the activity, launch
 * sends one event through EventDispatcher.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.debug.EventDispatcher
import app.common.route.RouteRegistry
import app.device.rom.DeviceCheck
import app.recent.RecentTextStore
import app.strings.simple.SimpleStrings
import app.zoom.config.ServiceDelegate
import eventparams.collect.PairParams
import app.core.AppShell

/**
 * Builder for launching [AppShell] with a fragment and its launch parameters.
 */
class ActivityLauncher(@JvmField val context: Context, @JvmField val fragment: Fragment) {
    @JvmField var animated = true
    @JvmField var enabled = false
    @JvmField var clearTop = false
    /**
     * Only checked for being above zero: any positive value makes launch store the resume key as
     * true.
     */
    @JvmField var retryCount = 0
    /**
     * Stored under keyRequestCode only; launch does not pass it when starting the activity.
     */
    @JvmField var requestCode = 17
    /**
     * Copied into the Intent only when it is non-null and not empty.
     */
    @JvmField var extras: Bundle? = null
    @JvmField var pageCount = 0
    @JvmField var pageIndex = 0
    @JvmField var limit = 0
    @JvmField var sortOrder = 0
    /**
     * Compared with ConfigStrings.configKey to pick the start path, and sent as the event
     * parameter when it is not empty.
     */
    @JvmField var title: String = ""

    /**
     * Sets all four paging values in one chained call; none of them is range-checked here.
     */
    fun withPageResult(pageCount: Int, pageIndex: Int, limit: Int, sortOrder: Int): ActivityLauncher {
        this.pageCount = pageCount
        this.pageIndex = pageIndex
        this.limit = limit
        this.sortOrder = sortOrder
        return this
    }

    fun withTitle(title: String): ActivityLauncher {
        this.title = title
        return this
    }

    fun launch() {
        val intent = Intent(context, AppShell::class.java)
        // Creates the shared registry on first use, so the non-null assertion on the next line
        // cannot fail.
        if (RouteRegistry.instance == null) {
            RouteRegistry.instance = RouteRegistry(null)
        }
        val router = RouteRegistry.instance!!
        router.put(LauncherKeys.keyFragment, fragment)
        // The clear-top key is written only when clearTop is true; with false, launch leaves it
        // unwritten.
        if (clearTop) router.put(LauncherKeys.keyClearTop, true)
        router.put(LauncherKeys.keyTitle, title)
        router.put(LauncherKeys.keyEnabled, enabled)
        router.put(LauncherKeys.keyAnimated, animated)
        router.put(LauncherKeys.keyOffset, 0)
        router.put(LauncherKeys.keyLimit, 0)
        router.put(LauncherKeys.keyRequestCode, requestCode)
        router.put(LauncherKeys.keyPageCount, pageCount)
        router.put(LauncherKeys.keyPageIndex, limit)
        router.put(LauncherKeys.keyFlags, pageIndex)
        router.put(LauncherKeys.keySortOrder, sortOrder)
        if (retryCount > 0) router.put(LauncherKeys.keyResume, true)

        extras?.takeIf { !it.isEmpty }?.let { intent.putExtras(it) }

        // A title equal to configKey gets the no-animation and task-on-home flags and starts
        // through ServiceDelegate.startActivity. Any other title goes through
        // ServiceDelegate.launch. Both paths call RecentTextStore.assignId on the intent before
        // starting it.
        if (title == ConfigStrings.configKey) {
            if (DeviceCheck.isDetected() && DeviceCheck.version() >= 11) {
                intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            RecentTextStore.assignId(intent)
            ServiceDelegate.startActivity(context, intent)
        } else {
            RecentTextStore.assignId(intent)
            ServiceDelegate.launch(context, intent)
        }

        // An empty title falls back to a decoded constant, so the event parameter is taken from
        // the fallback in that case.
        val shortName = title.takeIf { !it.isNullOrEmpty() } ?: SimpleStrings.decode(byteArrayOf(), 75)
        val eventBytes = ByteArray(25)
        // Each byte is XORed with the one before it, the first one with a fixed key
        for (index in 24 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (213 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        val paramKey = SimpleStrings.decode(byteArrayOf(), 218)
        val pairs = arrayOf(Pair(paramKey, shortName))
        // The event carries exactly one key and value pair.
        EventDispatcher.dispatchEvent(eventName, PairParams.fromPairs(pairs))
    }
}
