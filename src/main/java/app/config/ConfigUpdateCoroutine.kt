/*
 * Suspend block that passes its OnlineConfigData to SessionManager.storeSession when launched in a
 * coroutine.
 */
package app.config

import kotlinx.coroutines.CoroutineScope

class ConfigUpdateCoroutine(
    val config: OnlineConfigData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.storeSession(config)
    }
}
