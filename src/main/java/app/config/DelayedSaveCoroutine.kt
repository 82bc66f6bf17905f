/*
 * Suspend block that stores the current epoch milliseconds under OnlinePersistence.updateTimeKey
 * in the response status store.
 */
package app.config

import core.data.store.RespStatusStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await

class DelayedSaveCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the Rx write completes.
        RespStatusStore.getRespStatus().putTime(
            key = OnlinePersistence.updateTimeKey,
            value = System.currentTimeMillis()
        ).await()
    }
}
