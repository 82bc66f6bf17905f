// Stand-in for the popup ad SDK's ad manager (sdk.ad.core, no public artifact): every scene answers "no ad".
package sdk.ad.core.manager.api

import android.app.Activity
import android.view.ViewGroup
import sdk.ad.core.model.AdResult

class AdManager private constructor() {

    /** Loads the ad of [sceneId]; there is none. */
    fun load(sceneId: String, callback: (AdResult) -> Unit) {
        callback(noAd(sceneId))
    }

    fun preload(sceneId: String) {}

    /** Shows the ad of [sceneId] in [container], or as a dialog when [container] is null; there is none. */
    fun show(activity: Activity, sceneId: String, container: ViewGroup?, callback: (AdResult) -> Unit) {
        callback(noAd(sceneId))
    }

    private fun noAd(sceneId: String) = AdResult(-1, sceneId).apply { data = false }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
