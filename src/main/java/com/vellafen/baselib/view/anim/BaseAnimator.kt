/*
 * Gives each subclass animation a running flag and ties it to a lifecycle: start registers this as
 * an observer and calls onStart, stop unregisters it and calls onStop, and the lifecycle's destroy
 * event calls stop.
 */
package com.vellafen.baselib.view.anim

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** An animation of [view] that lasts until [stop] or until [lifecycle] is destroyed. */
abstract class BaseAnimator(val lifecycle: Lifecycle, val view: View) : DefaultLifecycleObserver {

    var isRunning: Boolean = false
        private set

    protected abstract fun onStart()

    protected abstract fun onStop()

    fun start() {
        // Repeated starts and starts after destroy do nothing, so onStart runs once per run.
        if (isRunning || lifecycle.currentState == Lifecycle.State.DESTROYED) return
        isRunning = true
        lifecycle.addObserver(this)
        onStart()
    }

    fun stop() {
        if (!isRunning) return
        isRunning = false
        lifecycle.removeObserver(this)
        onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
    }
}
