package app.wifi.scenes.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean

/** Registered once per process by the home view model; posts each broadcast's action to [ReceiverEventHub]. */
class SystemEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        ReceiverEventHub.getInstance().events.post(intent.action)
    }

    companion object {
        @JvmField
        val registered = AtomicBoolean(false)
    }
}
