package quavilor.guide.setup

import android.view.View

/** Passes a tap on a coach mark's target on to the target itself. */
object SecondaryClickHandler : View.OnClickListener {
    override fun onClick(view: View?) {
        view?.performClick()
    }
}
