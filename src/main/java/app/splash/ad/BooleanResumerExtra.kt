/*
 * Resumes the held continuation with whatever boolean arrives, so a suspended coroutine receives
 * the callback result.
 */
package app.splash.ad

import app.download.model.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanResumerExtra(private val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        continuation.resume(t)
    }
}
