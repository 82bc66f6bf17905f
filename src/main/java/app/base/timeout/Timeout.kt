package app.base.timeout

import app.base.timeout.ScopeHolder.TimeoutTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Waits [timeoutMs] in [holder]'s scope, then runs [onTimeout] on the main thread unless [task] was triggered. */
fun timeoutBlock(holder: ScopeHolder, timeoutMs: Long, task: TimeoutTask, onTimeout: Runnable): suspend CoroutineScope.() -> Unit = {
    delay(timeoutMs)
    if (task.isTriggered.compareAndSet(false, true)) {
        withContext(Dispatchers.Main) { onTimeout.run() }
    }
}
