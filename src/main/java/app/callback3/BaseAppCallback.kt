/*
 * Registers an application callback with priority 0 that reports it is not limited to the main
 * process. On create it writes one entry into the shared EntryStore. All its other lifecycle hooks
 * are empty.
 */
package app.callback3

import android.app.Application
import android.content.Context
import app.store.EntryStore
import com.dn.vi.app.base.app.callback.IAppCallback

class BaseAppCallback : IAppCallback {
    override fun getPriority(): Int = 0

    override fun onTerminate(app: Application) {
    }

    override fun attachBaseContext(app: Application, base: Context) {

    }

    override fun onLowMemory(app: Application) {

    }

    override fun onTrimMemory(app: Application, level: Int) {
    }
    override fun isMainProcessOnly(): Boolean = false

    override fun onCreate(app: Application) {
        // The key and the value each come from a separate call that takes a byte array and an int.
        // The entry is written each time onCreate runs.
        EntryStore.getInstance().putEntry(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 119),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 103)
        )
    }
}
