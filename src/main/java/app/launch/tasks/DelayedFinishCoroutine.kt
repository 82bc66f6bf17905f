/*
 * Waits a set time in a coroutine, logs a warning, then finishes the given splash activity.
 */
package app.launch.tasks

import app.diagnostics.MessageLogger
import app.splash.SplashActivity
import kotlinx.coroutines.delay

internal class DelayedFinishCoroutine(
    private val session: SplashActivity, private val delayMillis: Long
) {
    suspend fun execute() {
        // delay throws if the coroutine is cancelled while it waits, so a cancelled job never
        // finishes the activity.
        delay(delayMillis)
        MessageLogger.logWarning(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(ByteArray(0), 27),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(ByteArray(0), 81))
        session.finish()
    }
}
