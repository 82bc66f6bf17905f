package app.scan.chain

import app.files.saf.FileScanTask
import app.files.saf.ItemQueryTask
import app.files.saf.QueryTask
import app.jobs.executor.DocumentRepository
import app.jobs.executor.documents.model.DocumentEntry

/** Builds the scan chains of the chat-app cleaners from the media and file scan sources. */
object ChainFactory {

    private var bufferedChain: DocumentRepository? = null

    /** The chain of every source; with [buffered] the chain built before is handed out again. */
    fun createBufferedChain(buffered: Boolean): DocumentRepository {
        val kept = bufferedChain
        if (buffered && kept != null) return kept
        return chainOf(QueryTask(), ItemQueryTask(), FileScanTask()).also { bufferedChain = it }
    }

    /** The media sources; [includeAllCategories] adds the file source. */
    fun createCompactChain(includeAllCategories: Boolean): DocumentRepository {
        val sources = arrayListOf<DocumentEntry>(QueryTask(), ItemQueryTask())
        if (includeAllCategories) sources.add(FileScanTask())
        return chainOf(*sources.toTypedArray())
    }

    private fun chainOf(vararg sources: DocumentEntry): DocumentRepository =
        DocumentRepository(DocumentRepository.Builder().setDocuments(sources.toList()))
}
