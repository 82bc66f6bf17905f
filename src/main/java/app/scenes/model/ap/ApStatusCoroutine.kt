package app.scenes.model.ap

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs the AP operation, ignoring its failures, and then resumes [continuation] with `true`.
 */
internal suspend fun WifiApFragment.startApOperation(continuation: Continuation<Boolean>) {
    try {
        WifiApFragment.getViewModelOf(this).startOperation()
    } catch (e: Exception) {
    }
    continuation.resume(true)
}
