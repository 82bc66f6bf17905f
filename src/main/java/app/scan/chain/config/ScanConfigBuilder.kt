package app.scan.chain.config

import app.jobs.executor.DocumentRepository
import app.jobs.executor.documents.model.DocumentEntry

/** [DocumentRepository.Builder] under the names the scan engine's callers use: type = flags, filters = documents. */
class ScanConfigBuilder : DocumentRepository.Builder() {
    var extra: DocumentRepository.DeleteCallback?
        get() = callback
        set(value) {
            callback = value
        }

    fun setType(type: Int) = apply { setFlags(type) }

    fun setFilters(filters: List<DocumentEntry>) = apply { setDocuments(filters) }
}
