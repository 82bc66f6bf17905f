package quavilor.guide.setup

import android.view.View

/** A tap on the first coach mark's target: the coach mark closes. */
class TargetClickHandler(val launcher: ActivityLauncher) : View.OnClickListener {
    override fun onClick(view: View?) {
        launcher.owner.guideManager.currentGuide?.dismiss()
    }
}
