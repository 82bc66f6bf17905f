package app.ad.loader

import app.ads.core.feature.loader.card.AdSlot
import app.ads.core.feature.loader.card.entry.GroupAdSlot
import app.download.model.Consumer
import app.ui.host.ImageHost
import app.ui.host.RequestTracker

interface Matcher2 {
    fun transform(
        source: GroupAdSlot,
        sink: ImageHost,
        callback: Consumer<AdSlot<GroupAdSlot>>
    ): RequestTracker

    fun validate(token: Boolean): Boolean

    fun matches(
        path: String,
        callback: Consumer<AdSlot<GroupAdSlot>>
    ): Boolean

    fun hasKey(key: String): Boolean
}
