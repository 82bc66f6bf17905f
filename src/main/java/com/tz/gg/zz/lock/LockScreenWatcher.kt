/*
 * Receives screen-off, screen-on and user-present broadcasts and forwards each intent to every
 * listener in LockScreenHub. start registers the receiver and stop unregisters it, both with the
 * context given at construction. The watching flag makes a repeated call of either one do nothing.
 */
package com.tz.gg.zz.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.clock.ticker.common.TimeTicker
import app.launch.tasks.LockScreenHub

/** Watches the screen turning off and on and the user unlocking, and passes each to [LockScreenHub.listeners]. */
class LockScreenWatcher(private val context: Context) : BroadcastReceiver(), TimeTicker {
    private var watching = false

    override fun onReceive(context: Context, intent: Intent) {
        LockScreenHub.listeners.forEach { it.onReceive(context, intent) }
    }

    override fun start() {
        if (watching) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // Not exported, so only system broadcasts and the app's own can reach it.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        watching = true
    }

    override fun stop() {
        if (!watching) return
        context.unregisterReceiver(this)
        watching = false
    }
}
