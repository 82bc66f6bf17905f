/*
 * Wraps any ViewGroup in a ViewGroupHost.
 */
package app.ui.notify.card.host.group

import android.view.ViewGroup

object GroupHostFactory {
    fun wrap(group: ViewGroup): ViewGroupHost = ViewGroupHost(group)
}
