/*
 * Holds at most one AppInfo: register succeeds only on the first call, and every later call
 * returns false.
 */
package app.spi

import java.util.concurrent.atomic.AtomicReference

object AppRegistry {
    private val appRef = AtomicReference<AppInfo?>(null)

    fun register(appInfo: AppInfo): Boolean {
        return appRef.compareAndSet(null, appInfo)
    }
}
