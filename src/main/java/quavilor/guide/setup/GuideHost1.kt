package quavilor.guide.setup

import android.view.View
import androidx.fragment.app.FragmentActivity

/** A screen that shows the first coach mark (ActivityLauncher) over its [targetView]. */
interface GuideHost1 {
    val guideManager: GuideManager
    val activity: FragmentActivity
    val targetView: View
}
