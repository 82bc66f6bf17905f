/*
 * Keeps a list of media entries and posts the sum of their lengths to an observable. It also
 * builds a bundle of named suspend actions; each waits 700 ms and returns true, and three of them
 * pass one category's entries to the item store's tag assignment. Each action filters the stored
 * list when it runs, not when the plan is built, so later setItems calls change what it tags.
 */
package app.junk.viewmodel

import app.core.util.text.codec.StringDecoder
import app.device.info.ProbeLog
import app.download.model.MediaSource
import app.item.store.ItemStore
import app.model.ItemBundle
import app.model.NamedAction
import app.ui.base.binding.CommonViewModel
import kotlinx.coroutines.delay
import app.common.base.arch.lifecycle.observe.ObservableValue
import lib.text.ByteStringDecoder

/**
 * Holds junk entries and their total size.
 */
class JunkViewModel : CommonViewModel() {

    /**
     * Gets the new sum through postValue at the end of every setItems call.
     */
    val totalSizeLiveData = ObservableValue<Long>()
    var totalSize: Long = 0L
        private set

    private var items: List<MediaSource>? = null

    /**
     * Replaces the list and recomputes the sum from zero. For example, lengths 100 and 250 give
     * 350, while null or empty input gives 0.
     */
    fun setItems(items: List<MediaSource>?) {
        this.items = items
        totalSize = 0L
        items?.forEach {
            totalSize += it.length
            ProbeLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 32),
                StringDecoder.decode(byteArrayOf(), 104) + totalSize +
                    StringDecoder.decode(byteArrayOf(), 27) + it.length
            )
        }
        totalSizeLiveData.postValue(totalSize)
    }

    /**
     * Returns an empty list when no items are set, so tag assignment always gets a list.
     */
    private fun filterByCategory(category: Int): List<MediaSource> =
        items?.filter { it.index == category }.orEmpty()

    fun buildScanPlan(): ItemBundle {
        val actions = ArrayList<NamedAction>()
        // Only offered while no entries have been collected yet
        if (items.isNullOrEmpty()) {
            actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 160)) {
                delay(700)
                true
            })
        }
        // Entries of category 1
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 48)) {
            delay(700)
            ItemStore.instance.assignTags(1, filterByCategory(1))
            true
        })
        // Entries of category 4
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 26)) {
            delay(700)
            ItemStore.instance.assignTags(1, filterByCategory(4))
            true
        })
        // Entries of category 0
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 17)) {
            delay(700)
            ItemStore.instance.assignTags(1, filterByCategory(0))
            true
        })
        return ItemBundle(
            StringDecoder.decode(byteArrayOf(), 1),
            "",
            actions
        )
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 81)
        }
    }

}
