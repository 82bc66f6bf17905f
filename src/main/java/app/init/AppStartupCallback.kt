/*
 * Registers startup hooks through the IAppCallback lifecycle. In attachBaseContext it sets the
 * app-info flags, runs AppInitializer, then sets up XLogUtils. In onCreate it runs AppInitializer
 * again and routes DelegatingLogger output to an XLogPrinter. The terminate and memory callbacks
 * do nothing, isAsync returns false, and getPriority returns Int.MAX_VALUE.
 */
package app.init

import android.app.Application
import android.content.Context
import app.init2.AppInitializer
import app.ad.channel.SdkInfoProvider
import app.logging.XLogPrinter
import app.log.DelegatingLogger
import app.appinfo.AppInfoModule
import app.xlog.core.setup.util.XLogUtils
import com.dn.vi.app.base.app.callback.IAppCallback

class AppStartupCallback : IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) {
        AppInfoModule.appInfoProvider.value.flags = SdkInfoProvider()
        AppInitializer.instance
            .init(application)
        XLogUtils.init(application, context)
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onCreate(application: Application) {
        AppInitializer.instance
            .init(application)
        // The printer is installed only in onCreate, after that second init call.
        DelegatingLogger.getInstance().value = XLogPrinter()
    }

    override fun onTerminate(application: Application) {

    }

    override fun onLowMemory(application: Application) {
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun onTrimMemory(application: Application, i: Int) {
    }
}
