package app.item.store

import app.download.model.Group2
import app.download.model.MediaSource
import app.jobs.executor.DocumentRepository
import app.jobs.executor.ScanLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the scans of a [DocumentRepository] (its documents, one after another, through [ScanLauncher]) and
 * cleans what the user picked.
 */
class ItemStore private constructor() {

    /** Scans every document of [chain]; hands the whole found group (id = total size) to [onResult] once. */
    suspend fun processItem(chain: DocumentRepository, onResult: (Group2) -> Unit) {
        var found = Group2(id = 0L, members = ArrayList())
        withContext(Dispatchers.IO) {
            ScanLauncher(chain) { found = it }.start()
        }
        onResult(found)
    }

    /** Scans like [processItem]; hands each found entry to [onEntry]. */
    suspend fun observe(repository: DocumentRepository, onEntry: (MediaSource) -> Unit) {
        processItem(repository) { group ->
            group.members?.forEach { item -> item.sources?.forEach(onEntry) }
        }
    }

    /** Deletes [items] through a repository of the given kind ([tag] = its flags). */
    fun assignTags(tag: Int, items: List<MediaSource>) {
        val repository = DocumentRepository(DocumentRepository.Builder().setFlags(tag))
        items.forEach { repository.deleteDocument(it) }
    }

    companion object {
        val instance: ItemStore by lazy { ItemStore() }

        @JvmName("sharedInstance")
        fun getInstance(): ItemStore = instance

        fun obtain(): ItemStore = instance
    }
}
