/*
 * Collects media sources from two separately configured item stores and hands them to the view
 * model. Each DocumentRepository is built from its own Builder with a flag value and one document,
 * then passed to a fresh store whose callback captures the resulting Group2. After both calls, the
 * sources of every member group are flattened into one list for setItems.
 */
package app.junk.viewmodel

import app.download.model.Group2
import app.download.model.MediaSource
import app.jobs.executor.DocumentRepository
import app.item.store.ItemStore
import app.installed.sync.InstalledAppsSyncLogger
import app.installed.sync.InstalledAppsSyncTask

suspend fun loadJunk(viewModel: JunkViewModel): Boolean {
    val items = arrayListOf<MediaSource>()
    // Placeholders, so the reads below still have a Group2 if a callback has not assigned one by
    // the time they run.
    var item1 = Group2()
    var item2 = Group2()

    val store = ItemStore.obtain()

    val builder1 = DocumentRepository.Builder()
    builder1.setFlags(1)
    builder1.setDocuments(arrayListOf(InstalledAppsSyncTask()))
    builder1.callback = null
    val config1 = DocumentRepository(builder1)

    store.processItem(config1) {
        item1 = it
    }

    val secondStore = ItemStore.obtain()

    val builder2 = DocumentRepository.Builder()
    builder2.setFlags(16)
    builder2.setDocuments(arrayListOf(InstalledAppsSyncLogger()))
    builder2.callback = null
    val config2 = DocumentRepository(builder2)

    secondStore.processItem(config2) {
        item2 = it
    }

    // Collects the entries of every group of both results
    item1.members?.forEach { group -> group.sources?.let { items.addAll(it) } }
    // Groups or members that are null are skipped, so the list passed on may be empty.
    item2.members?.forEach { group -> group.sources?.let { items.addAll(it) } }

    viewModel.setItems(items)
    // Always true; nothing above reports a failure through the return value.
    return true
}
