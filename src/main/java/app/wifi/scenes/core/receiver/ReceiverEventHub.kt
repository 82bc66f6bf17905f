package app.wifi.scenes.core.receiver

import java.util.Observable

/** Hands the system broadcasts that [SystemEventReceiver] takes (their actions) to the observers of [events]. */
class ReceiverEventHub private constructor() {

    val events = Events()

    class Events : Observable() {
        fun post(action: String?) {
            setChanged()
            notifyObservers(action)
        }
    }

    companion object {
        private val hub by lazy { ReceiverEventHub() }

        @JvmStatic
        fun getInstance(): ReceiverEventHub = hub
    }
}
