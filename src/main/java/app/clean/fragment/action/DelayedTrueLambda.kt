/*
 * Suspends the caller for 700 milliseconds, then always returns true.
 */
package app.clean.fragment.action

import kotlinx.coroutines.delay

suspend fun delayedTrue(): Boolean {
    delay(700L)
    return true
}
