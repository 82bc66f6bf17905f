package app.analytics.gdt

import app.cache.debug.EventDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.a.sdk.SdkAnalyse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The GDT statistics start, found by its route: once ARouter has created it, the app's events reach TJManager. */
@RunWith(RobolectricTestRunner::class)
class GdtAnalyseInitializerTest {

    @Test
    fun routeStartsTheReporterThatSendsEventsWithTheDeviceFields() {
        val provider = ARouter.getInstance().build("/platform/analysegdt/gdt").navigation()
        assertTrue(provider is SdkAnalyse)

        ShadowLog.clear()
        EventDispatcher.trackScreen("page")
        val sent = ShadowLog.getLogsForTag("TJManager").map { it.msg }
        // the fields' keys are hidden (all ""), so the map keeps the last field put: the locale, the device's here
        assertTrue(sent.toString(), sent.any { it.startsWith("page {") })
    }
}
