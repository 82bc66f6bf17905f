/*
 * Accepts an ad slot and drops it; input of any other type throws ClassCastException.
 */
package app.cleanup.album.guide

import app.ad.card.AdSlot
import app.download.model.Consumer

object DiscardingConsumer : Consumer<Any> {
    override fun accept(data: Any) {
        val slot = data as AdSlot<*>
        // discard
    }
}
