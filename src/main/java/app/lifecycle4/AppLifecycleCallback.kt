/*
 * Hooks into application startup: on creation it registers an ActivityTracker for activity
 * lifecycle events and installs ConsentListener and TaskCleanupListener into the shared
 * ServiceLocator instance, and its other lifecycle hooks do nothing.
 */
package app.lifecycle4

import android.app.Application
import android.content.Context
import app.lifecycle3.ActivityTracker
import app.zoom.config.ServiceLocator
import com.dn.vi.app.base.app.callback.IAppCallback

class AppLifecycleCallback : IAppCallback {

    /**
     * One below Int.MAX_VALUE, so only the maximum value itself ranks above this callback.
     */
    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun onAttachBaseContext(application: Application, base: Context) = Unit

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker())
        // Install the listeners that react to flag changes
        ServiceLocator.instance.handler = ConsentListener()
        ServiceLocator.instance.factory = TaskCleanupListener()
    }
    override fun onInit(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * Returning false reports that these hooks do not run asynchronously.
     */
    override fun isAsync(): Boolean = false
}
