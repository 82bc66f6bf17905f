/*
 * Checks ItemStore against DocumentRepository instances built from stub sources. processItem must
 * hand its callback a single group whose id is the sum of all scanned item sizes and whose members
 * are the items found. observe must visit every source of every item in scan order. assignTags
 * must delete the files named by the given sources' labels.
 */
package app.item.store

import app.download.model.Group2
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.jobs.executor.DocumentRepository
import app.jobs.executor.documents.model.DocumentEntry
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ItemStoreTest {

    /**
     * Stub source that reports one item whose size is the sum of its lengths and which has one
     * source per length, so Source(listOf(3L, 4L)) yields size 7 with two sources.
     */
    private class Source(private val lengths: List<Long>) : DocumentEntry() {
        override fun scan(consumer: Consumer<MediaItem2>): Boolean {
            val sources = lengths.map { MediaSource(length = it) }.toMutableList()
            consumer.accept(MediaItem2(size = lengths.sum(), sources = sources))
            return true
        }
    }

    /**
     * Builds a fresh repository on each call, so the two calls in the test below scan
     * independently of each other.
     */
    private fun chain(vararg entries: DocumentEntry) =
        DocumentRepository(DocumentRepository.Builder().setDocuments(entries.toList()))

    @Test
    fun processItemHandsTheWholeGroupOnceAndObserveEachEntry() = runBlocking {
        val groups = ArrayList<Group2>()
        ItemStore.getInstance().processItem(chain(Source(listOf(3L, 4L)), Source(listOf(10L)))) { groups.add(it) }
        assertEquals(1, groups.size)
        // 17 is the sum of the two item sizes, 7 + 10.
        assertEquals(17L, groups[0].id)
        assertEquals(2, groups[0].members!!.size)

        val lengths = ArrayList<Long>()
        ItemStore.instance.observe(chain(Source(listOf(3L, 4L)), Source(listOf(10L)))) { lengths.add(it.length) }
        // The order follows the entries and then each item's sources: 3 and 4 from the first
        // entry, then 10 from the second.
        assertEquals(listOf(3L, 4L, 10L), lengths)
    }

    @Test
    fun assignTagsDeletesTheGivenFiles() {
        val file = File.createTempFile("junk", ".tmp").apply { writeText("x") }
        // The label carries the file's path, and the file exists before the call, so its absence
        // afterwards shows a delete.
        ItemStore.obtain().assignTags(1, listOf(MediaSource(label = file.path)))
        assertFalse(file.exists())
    }
}
