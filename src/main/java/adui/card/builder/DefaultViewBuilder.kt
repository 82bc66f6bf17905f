/*
 * Builds a card as a vertical column: the ad's view, then its name and its tag as text.
 */
package adui.card.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.ViewBuilder

/** Shows the ad's view with its title and description below. */
class DefaultViewBuilder : ViewBuilder {
    /**
     * The view leaves any earlier parent first, or the addView below would throw
     * IllegalStateException.
     */
    override fun build(context: Context, parent: ViewGroup, item: AdItem): View {
        (item.view.parent as? ViewGroup)?.removeView(item.view)
        return LinearLayout(context).apply {
            // Vertical orientation keeps the order in which the children are added, top to bottom.
            orientation = LinearLayout.VERTICAL
            addView(item.view)
            addView(TextView(context).apply { text = item.name })
            addView(TextView(context).apply { text = item.tag })
        }
    }
}
