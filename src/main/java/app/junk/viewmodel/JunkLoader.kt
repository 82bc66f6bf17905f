package app.junk.viewmodel

import app.main.data.model.MediaItem
import app.download.model.MediaSource
import app.jobs.executor.DocumentRepository
import app.item.store.ItemStore
import app.installed.sync.InstalledAppsSyncLogger
import app.installed.sync.InstalledAppsSyncTask

suspend fun loadJunk(viewModel: JunkViewModel): Boolean {
    val items = arrayListOf<MediaSource>()
    var item1 = MediaItem()
    var item2 = MediaItem()

    val store = ItemStore.obtain()

    val builder1 = DocumentRepository.Builder()
    builder1.mode(1)
    builder1.items(arrayListOf(InstalledAppsSyncTask()))
    builder1.filter = null
    val config1 = DocumentRepository(builder1)

    store.processItem(config1) {
        item1 = it
    }

    val secondStore = ItemStore.obtain()

    val builder2 = DocumentRepository.Builder()
    builder2.mode(16)
    builder2.items(arrayListOf(InstalledAppsSyncLogger()))
    builder2.filter = null
    val config2 = DocumentRepository(builder2)

    secondStore.processItem(config2) {
        item2 = it
    }

    // Collects the entries of every group of both results
    item1.sources?.forEach { group -> group.entries?.let { items.addAll(it) } }
    item2.sources?.forEach { group -> group.entries?.let { items.addAll(it) } }

    viewModel.setItems(items)
    return true
}
