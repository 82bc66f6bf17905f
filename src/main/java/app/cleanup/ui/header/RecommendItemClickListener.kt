package app.cleanup.ui.header

import android.view.View
import app.cleanup.base.adapter.listener.ItemClickListener
import app.scenes.landing.ScenesLandingController
import com.vellafen.module.viewContainer.RecommendViewContainer

class RecommendItemClickListener(val container: RecommendViewContainer) : ItemClickListener {
    override fun onItemClick(itemView: View, index: Int, data: Any?) {
        (data as ScenesLandingController).tryShowScenes(container.context)
    }
}
