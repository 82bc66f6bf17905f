/*
 * Registers a new AnalyticsReporter with EventDispatcher when this analytics component is
 * initialized, and the route path lets ARouter locate it.
 */
package app.analytics.gdt

import android.content.Context
import app.analytics.reporter.AnalyticsReporter
import app.cache.debug.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * GDT 数据统计初始化
 *
 */
@Route(path = "/platform/analysegdt/gdt")
internal class GdtAnalyseInitializer: SdkAnalyse {
    override fun init(context: Context) {
        EventDispatcher.addListener(AnalyticsReporter())
    }
}
