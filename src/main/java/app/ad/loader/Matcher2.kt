/*
 * Declares a loader contract that turns a group ad slot into card slots passed to a Consumer, plus
 * checks on a token, paths and keys.
 */
package app.ad.loader

import app.ad.card.AdSlot
import ad.group.entry.AdSlot as GroupAdSlot
import app.download.model.Consumer
import app.ui.host.ImageHost
import app.ui.host.RequestTracker

interface Matcher2 {
    fun transform(
        source: GroupAdSlot,
        sink: ImageHost,
        callback: Consumer<AdSlot<GroupAdSlot>>
    ): RequestTracker?

    fun validate(token: Boolean): Boolean

    fun matches(
        path: String,
        callback: Consumer<AdSlot<GroupAdSlot>>
    ): Boolean

    fun hasKey(key: String): Boolean
}
