package app.common.base.lib.app.delegate

import android.app.Application
import android.content.Context

/** The Application's delegate: it configures the app's services once the base context is attached. */
abstract class BaseAppDelegate(val application: Application) {

    abstract fun configureServices()

    open fun attachBaseContext(context: Context) {
        configureServices()
    }

    open fun onCreate() {}

    open fun onTerminate() {}
}
