package app.jobs.executor.builder

import app.jobs.executor.DocumentRepository
import app.jobs.executor.documents.model.DocumentEntry

/** [DocumentRepository.Builder] under the names its scene callers use: scan type = flags, scanners = documents. */
class QueryBuilder : DocumentRepository.Builder() {
    var listener: DocumentRepository.DeleteCallback?
        get() = callback
        set(value) {
            callback = value
        }

    fun setScanType(type: Int) = apply { setFlags(type) }

    fun setScanners(scanners: List<DocumentEntry>) = apply { setDocuments(scanners) }
}
