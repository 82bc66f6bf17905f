/*
 * The view model keeps a scene popup's bean and config, both of which must be set before use, and
 * shows its ads through the ad manager. The three public show methods all go through show, which
 * maps the ad id to a scene id, holds adShowing true while the ad is up and then reports the
 * result.
 */
package sdk.popup.core.scenes.page.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import common.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import sdk.ad.core.manager.api.AdManager
import sdk.ad.core.model.AdResult
import sdk.popup.core.scenes.data.model.bean.ScenesBean
import sdk.popup.core.scenes.page.config.SceneConfig
import sdk.popup.core.util.id.SceneIdMapper

/** The state of a scene popup page: its bean and config, the leave ad's result and the ads it shows. */
class ScenesViewModel : ViewModel() {
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scenesBean: ScenesBean
    lateinit var sceneConfig: SceneConfig

    /** The result of the leave ad's load. */
    val adResult = MutableLiveData<AdResult>()

    /** Whether an ad of this page is on screen. */
    val adShowing = AtomicBoolean(false)

    fun isFeedEnabled(): Boolean = sceneConfig.isFeedEnabled()

    fun isDialogEnabled(): Boolean = sceneConfig.isDialogEnabled()

    /**
     * The keys are the property names, so position 3 from tag "home" gives {position=3,
     * sourceTag=home}.
     */
    fun trackParams(): Map<String, Any?> = mapOf(
        ScenesBean::position.name to scenesBean.position,
        ScenesBean::sourceTag.name to scenesBean.sourceTag
    )

    fun showNativeAd(activity: Activity, container: ViewGroup) {
        // The native ad is placed in container, and its result is dropped by the empty callback.
        show(activity, scenesBean.adId, container) {}
    }

    fun showDialogAd(activity: Activity, fragmentManager: FragmentManager, callback: (AdResult?) -> Unit) {
        show(activity, scenesBean.adId, null, callback)
    }

    fun showRewardDialogAd(activity: Activity, fragmentManager: FragmentManager, callback: (AdResult?) -> Unit) {
        show(activity, scenesBean.rewardAdId, null, callback)
    }

    private fun show(activity: Activity, adId: String?, container: ViewGroup?, callback: (AdResult?) -> Unit) {
        // A null or empty ad id gives no scene id, so the callback gets null at once and adShowing
        // stays false.
        val sceneId = if (adId != null) SceneIdMapper.map(adId) else null
        if (sceneId == null) {
            callback(null)
            return
        }
        adShowing.set(true)
        AdManager.getInstance().show(activity, sceneId, container) { result ->
            adShowing.set(false)
            callback(result)
        }
    }

    /** Leaves the popup page. */
    fun closeActivity(activity: Activity) {
        activity.finish()
    }

    companion object {
        @JvmField
        val TAG: String = ScenesViewModel::class.java.simpleName
    }
}
