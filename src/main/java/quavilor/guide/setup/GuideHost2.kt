package quavilor.guide.setup

import android.view.View
import androidx.fragment.app.FragmentActivity

/** A screen that shows the second coach mark (BaseTab) over its [targetView]. */
interface GuideHost2 {
    val guideManager: GuideManager
    val activity: FragmentActivity
    val targetView: View
}
