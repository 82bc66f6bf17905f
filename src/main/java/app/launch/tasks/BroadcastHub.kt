/*
 * Keeps a shared list of broadcast listeners; CopyOnWriteArrayList lets callers iterate while
 * others register without ConcurrentModificationException.
 */
package app.launch.tasks

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners of the app's broadcasts. */
object BroadcastHub {

    interface BroadcastListener {
        fun onReceive(context: Context, intent: Intent)
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<BroadcastListener>()
}
