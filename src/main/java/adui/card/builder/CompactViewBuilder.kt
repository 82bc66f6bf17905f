/*
 * Returns the ad item's own view as the card, with no wrapper around it.
 */
package adui.card.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.ViewBuilder

/** Shows the ad's own view alone. */
class CompactViewBuilder : ViewBuilder {
    /**
     * The view is detached from any earlier parent, since a view with a parent cannot be added
     * elsewhere.
     */
    override fun build(context: Context, parent: ViewGroup, item: AdItem): View {
        (item.view.parent as? ViewGroup)?.removeView(item.view)
        return item.view
    }
}
