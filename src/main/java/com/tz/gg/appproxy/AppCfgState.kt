/*
 * Keeps an integer state code atomically, starting at -1, and derives the running, success and
 * failure flags by passing the current code to the FeatureGate checks.
 */
package com.tz.gg.appproxy

import java.util.concurrent.atomic.AtomicInteger

import app.spi.FeatureGate

class AppCfgState(private val stateChecker: FeatureGate) : AtomicInteger(-1) {

    val isRunning: Boolean
        get() = stateChecker.isEnabled(this.get())

    val isSuccess: Boolean
        get() = this.get().let {
            stateChecker.isBlocked(it) || stateChecker.isSupported(it)
        }

    val isFailure: Boolean
        get() = this.get().let(stateChecker::isAllowed)

    // Kotlin's Number asks for these two, which Java's AtomicInteger leaves to Number
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
