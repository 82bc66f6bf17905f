package common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Base of the app's broadcast receivers: subclasses handle the intent after calling super. */
open class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
