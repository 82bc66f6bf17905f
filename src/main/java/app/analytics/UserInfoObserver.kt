package app.analytics

import androidx.lifecycle.Observer
import app.cache.debug.EventDispatcher
import app.config.OnlineConfigData

/** Hands each new session's values to the analytics listeners as the user's info, once the hub has started. */
internal class UserInfoObserver(private val hub: ProxyHub) : Observer<OnlineConfigData?> {
    override fun onChanged(value: OnlineConfigData?) {
        if (value == null || !hub.started.get()) return
        EventDispatcher.dispatchEvent(EVENT, value.content())
    }

    companion object {
        const val EVENT = "user_info"
    }
}
