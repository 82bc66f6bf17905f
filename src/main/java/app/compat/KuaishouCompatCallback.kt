/*
 * On app creation, logs a message and turns off DialogHost's newStateEnabled flag. Every other
 * lifecycle callback does nothing, and the callback reports priority 0 and not async.
 */
package app.compat

import base.common.kit.android.util.log.VLog
import com.dn.vi.app.base.app.callback.IAppCallback
import core.ui.fragment.DialogHost

class KuaishouCompatCallback : IAppCallback {
    override fun onAppCreate(application: android.app.Application) {
        VLog.scoped("kuaishou").info("kuaishou compat disabled fragment new state!!!")
        // This is the only state the callback changes, so its whole effect is this one static
        // flag.
        DialogHost.newStateEnabled = false
    }
    override fun onAppStart(application: android.app.Application) {}
    override fun onAppStop(application: android.app.Application) {}
    override fun attachBaseContext(application: android.app.Application, context: android.content.Context) {}
    override fun getPriority(): Int = 0
    override fun onTrimMemory(application: android.app.Application, level: Int) {}
    override fun isAsync(): Boolean = false
}
