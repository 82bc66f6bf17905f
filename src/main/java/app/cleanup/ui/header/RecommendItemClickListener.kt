/*
 * Passes the container's context to the clicked ScenesLandingController's tryShowScenes on each
 * item click, ignoring the clicked view and its position.
 */
package app.cleanup.ui.header

import android.view.View
import app.ui.base.MenuCallbacks.ItemClickListener
import app.scenes.landing.ScenesLandingController
import com.vellafen.module.viewContainer.RecommendViewContainer

class RecommendItemClickListener(val container: RecommendViewContainer) : ItemClickListener<ScenesLandingController> {
    override fun onItemClick(itemView: View, index: Int, data: ScenesLandingController) {
        data.tryShowScenes(container.context)
    }
}
