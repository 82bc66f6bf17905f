package app.ui.notify.card.host.builder

import android.view.View
import app.ad.card.AdItem

/** Passes a click on an ad card's action view to the ad item's own click listener. */
class ActionClickListener(private val item: AdItem) : View.OnClickListener {
    override fun onClick(view: View) {
        item.clickListener?.onClick(view)
    }
}
