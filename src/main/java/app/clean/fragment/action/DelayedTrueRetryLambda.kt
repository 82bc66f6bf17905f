/*
 * Waits 700 milliseconds without blocking the thread, then returns true.
 */
package app.clean.fragment.action

import kotlinx.coroutines.delay

suspend fun delayedTrueRetry(): Boolean {
    delay(700L)
    return true
}
