/*
 * Keeps one lazily created shared registry whose thread-safe set holds listeners of any type,
 * ignoring duplicates.
 */
package app.wx.callback.listeners

import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerRegistry()
        }
    }
}
