package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine contexts the app's work runs in. */
object CoroutineContexts {
    /** Network and other blocking I/O. */
    val network: CoroutineContext = Dispatchers.IO
}
