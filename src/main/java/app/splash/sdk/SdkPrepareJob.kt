package app.splash.sdk

import app.permission2.SdkPrepareHelper
import kotlinx.coroutines.CoroutineScope

/** The fallback of the SDK preparation: waits as long as the network allows, then completes it anyway. */
class SdkPrepareJob(private val helper: SdkPrepareHelper, private val reason: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.delayedInit()
    }
}
