/*
 * showAd suspends until the ad manager's load callback delivers a result for the scene. It then
 * logs the source tag, scene id and result code, and finally clears the loading flag.
 */
package sdk.popup.core.scenes.page.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import sdk.ad.core.manager.api.AdManager
import sdk.ad.core.model.AdResult
import sdk.base.common.kit.log.printer.Logger
import sdk.popup.core.scenes.data.model.bean.ScenesBean

/** Loads the ad a scene popup shows when it is left; one at a time ([loading]). */
object ScenesAdLoader {
    @JvmField
    val TAG: String = ScenesAdLoader::class.java.simpleName

    @JvmField
    val loading = AtomicBoolean(false)

    @JvmField
    var job: Job? = null

    suspend fun showAd(sceneId: String, bean: ScenesBean) {
        try {
            val result = suspendCoroutine<AdResult> { continuation ->
                AdManager.getInstance().load(sceneId) { continuation.resume(it) }
            }
            Logger.log(TAG, bean.sourceTag + " " + sceneId + " " + result.code)
        } finally {
            // Clearing the flag in finally makes it false after a result, after a thrown exception
            // and after cancellation, so the next load is not blocked.
            loading.set(false)
        }
    }
}
