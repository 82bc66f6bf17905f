package app.base.timeout

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** Holds the scope that a page's timeout runs in. */
class ScopeHolder(val coroutineScope: CoroutineScope) {

    /** A timeout that fires once, unless the awaited answer came first and triggered it. */
    class TimeoutTask {
        val isTriggered = AtomicBoolean(false)
    }
}
