package app.action

import app.ui.host.RequestTracker
import app.ui.notify.card.host.builder.AbstractViewBuilder

/** An ad row placed among the news rows: the ad slot's key and the template it is built with. */
class ActionItem(val key: String, val builder: AbstractViewBuilder) {
    var tracker: RequestTracker? = null
}
