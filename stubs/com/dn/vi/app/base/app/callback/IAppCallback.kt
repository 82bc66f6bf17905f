// Stand-in for the start-up callback interface of the com.dn.vi base library, which no registry serves.
// It carries every form the app's callbacks override; the Application calls them in priority order.
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {
    fun getPriority(): Int = 0

    fun isAsync(): Boolean = false

    fun isBlocking(): Boolean = true

    fun isMainProcessOnly(): Boolean = true

    fun attachBaseContext(application: Application, context: Context) {}

    fun onAttachBaseContext(application: Application, base: Context) {}

    fun onCreate(application: Application) {}

    fun onAppCreate(application: Application) {}

    fun onDirectInit(application: Application) {}

    fun onInit(application: Application) {}

    fun onDeferredInit(application: Application) {}

    fun onAppStart(application: Application) {}

    fun onAppStop(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun onLowMemory(application: Application) {}

    fun onTerminate(application: Application) {}
}
