/*
 * Contract for tracking an ImageHost with a ViewBuilder, reporting the outcome as a Boolean, and
 * for closing the tracker.
 */
package app.ui.host

import app.ui.notify.card.host.builder.ViewBuilder

interface RequestTracker {
    fun close()
    fun track(imageHost: ImageHost?, viewBuilder: ViewBuilder?): Boolean
}
