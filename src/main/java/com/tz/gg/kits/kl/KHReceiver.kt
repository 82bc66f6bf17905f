/*
 * Receives the broadcast sent when system dialogs close and hands its reason extra to the
 * listener, or an empty string when the extra is absent. register ties the receiver to one
 * activity: it registers only once, remembers the activity, and unregisters itself when that
 * activity's lifecycle reaches onDestroy.
 */
package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity

/** Tells its [Listener] when the system closes its dialogs (home or recent-apps key), with the reason given. */
class KHReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        fun onReceive(reason: String)
    }

    private var registered: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            listener.onReceive(intent.getStringExtra("reason") ?: "")
        }
    }

    /** Listens while [activity] lives. */
    fun register(activity: FragmentActivity) {
        // A second call while registered is ignored, so the receiver is never registered twice.
        if (registered != null) return
        ContextCompat.registerReceiver(
            activity, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
        )
        registered = activity
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unregister()
            }
        })
    }

    fun unregister() {
        // When not registered this does nothing. Clearing the field lets a later register call
        // start again.
        registered?.unregisterReceiver(this)
        registered = null
    }
}
