package app.sdk.event.core

import app.diag.device.Toggleable
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the listeners the home view model registers once. */
object EventCenter {

    val listenerManager = ListenerManager()

    class ListenerManager {
        val listeners: MutableList<Toggleable> = CopyOnWriteArrayList()
    }
}
