/*
 * A single process-wide engine, created lazily, that passes each scan request and its result
 * callback to the shared ItemStore.
 */
package app.scan.chain.engine

import app.download.model.Group2
import app.item.store.ItemStore
import app.scan.chain.ScanRequest

/** Starts a scan request on the shared [ItemStore]. */
class ScanEngine private constructor() {

    suspend fun start(request: ScanRequest, onResult: (Group2) -> Unit) {
        ItemStore.instance.processItem(request, onResult)
    }

    companion object {
        private val engine by lazy { ScanEngine() }

        @JvmStatic
        fun getInstance(): ScanEngine = engine
    }
}
