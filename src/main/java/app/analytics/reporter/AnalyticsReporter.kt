/*
 * Forwards tracked events to TJManager, attaching device information fetched on every call and,
 * when given, the caller's parameters.
 */
package app.analytics.reporter

import android.content.Context
import app.diag.device.DeviceInfo
import app.common.api.event.EventListener
import app.core.base.lib.context.holder.AppHolder
import com.vimedia.tj.TJManager

/**
 * 事件上报实现
 *
 */
internal class AnalyticsReporter : EventListener {
    /**
     * The application context is resolved on the first event, not when the reporter is
     * constructed.
     */
    private val contextHolder = lazy { AppHolder.baseAppComponent.appContext() }

    override fun trackEvent(eventName: String) {
        val attributes = DeviceInfo.getDeviceInfo(false)
        TJManager.getInstance().event(context, eventName, attributes)
    }

    override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {
        val attributes = DeviceInfo.getDeviceInfo(false)
        // Caller parameters are merged after the device attributes, so a key present in both keeps
        // the caller's value.
        if (eventParams.isNotEmpty()) {
            attributes.putAll(eventParams)
        }
        TJManager.getInstance().event(context, eventName, attributes)
    }

    private val context: Context
        get() = contextHolder.value
}
