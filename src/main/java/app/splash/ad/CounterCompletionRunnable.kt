/*
 * Logs the shared counter and resumes the continuation with true once the counter is zero or
 * below; while it stays positive, run does nothing and the coroutine stays suspended.
 */
package app.splash.ad

import app.splash.log.SplashLogger
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import oO0Oo0Oo.OooOO0o.o0oo0oo

internal class CounterCompletionRunnable(
    private val counter: AtomicInteger,
    private val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        SplashLogger.get().debug(o0oo0oo.oOo0o0O0(byteArrayOf(), 102) + counter.get())
        if (counter.get() <= 0) continuation.resume(true)
    }
}
