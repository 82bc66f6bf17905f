package app.config

import kotlinx.coroutines.CoroutineScope

/** Saves the answer's status of a config fetch the server accepted (launched by [ResponseMapper]). */
class TaskDataResponse(val data: ApiResponse<OnlineConfigData>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnlinePersistence.setRespStatus(data.status)
    }
}
