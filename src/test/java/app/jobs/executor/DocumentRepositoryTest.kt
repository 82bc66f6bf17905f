/*
 * Drives DocumentRepository through ScanLambda and CleanJunkCoroutine on the main looper and reads
 * each outcome from repo.results, whose limit field carries a status code: 102 after a scan, 105
 * after a clean, 103 on failure. A real temporary folder with two files feeds the scan, so the
 * clean step can be checked against the file system and against the DeleteCallback set on the
 * builder.
 */
package app.jobs.executor

import android.os.Looper
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.jobs.executor.documents.model.DocumentEntry
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentRepositoryTest {

    /** A source that reports one item holding the files of a folder. */
    private class FolderEntry(val dir: File) : DocumentEntry() {
        /**
         * Sorting by name fixes the order, so a.log (3 bytes) is the first source and b.tmp (5
         * bytes) the second; listFiles() is non-null only for an existing directory.
         */
        override fun scan(consumer: Consumer<MediaItem2>): Boolean {
            val sources = dir.listFiles()!!.sortedBy { it.name }
                .map { MediaSource(label = it.absolutePath, length = it.length()) }.toMutableList()
            // The item's size is the sum of its sources' lengths, 3 + 5 = 8 for the folder in the
            // first test.
            consumer.accept(MediaItem2(1, dir.name, size = sources.sumOf { it.length }, sources = sources))
            return true
        }
    }

    /**
     * Launches the block on Dispatchers.Main, whose queued work runs only when the test idles the
     * main looper, so the looper is idled repeatedly until the job completes. After 10 seconds it
     * stops, and the assertion fails. The final idle flushes anything posted as the job finished.
     */
    private fun runOnMain(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.Main).launch { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCompleted)
    }

    /**
     * The scan gathers what each document source finds into the repository's result (done: 102); cleaning one
     * junk file deletes it, takes it out of its item and the totals, and reports the cleaned size (cleaned: 105).
     */
    @Test
    fun scanThenCleanDeletesTheJunkAndReportsIt() {
        val dir = Files.createTempDirectory("junk").toFile()
        File(dir, "a.log").writeText("abc")
        File(dir, "b.tmp").writeText("12345")
        // Holds the last DeleteCallback report as a pair of the cleaned size and the cleaned
        // sources.
        var reported: Pair<Long, List<MediaSource>>? = null
        val builder = DocumentRepository.Builder().setDocuments(listOf(FolderEntry(dir)))
        builder.callback = object : DocumentRepository.DeleteCallback {
            override fun onResult(size: Long, sources: List<MediaSource>) {
                reported = size to sources
            }
        }
        val repo = DocumentRepository(builder)

        runOnMain { ScanLambda(repo).invoke() }
        val scanned = repo.results.value!!
        assertEquals(102, scanned.limit)
        // The group id holds the total of the scanned sizes, 8.
        assertEquals(8L, scanned.group!!.id)
        // Because of the name sort, this is a.log.
        val junk = scanned.group!!.members!![0].sources!![0]

        runOnMain { CleanJunkCoroutine(repo, listOf(junk)).invoke() }
        val cleaned = repo.results.value!!
        assertEquals(105, cleaned.limit)
        assertFalse(File(dir, "a.log").exists())
        assertTrue(File(dir, "b.tmp").exists())
        // After the clean, 8 - 3 = 5 remains in both the group total and the item's size; the
        // callback reports the 3 bytes removed together with exactly the chosen source.
        assertEquals(5L, cleaned.group!!.id)
        assertEquals(5L, cleaned.group!!.members!![0].size)
        assertEquals(3L, reported!!.first)
        assertEquals(listOf(junk), reported!!.second)
    }

    /** A scan with no document sources, or while another scan of the same repository runs, fails (103). */
    @Test
    fun scanWithoutSourcesOrWhileScanningFails() {
        val empty = DocumentRepository(DocumentRepository.Builder())
        runOnMain { ScanLambda(empty).invoke() }
        assertEquals(103, empty.results.value!!.limit)

        val busy = DocumentRepository(DocumentRepository.Builder().setDocuments(listOf(FolderEntry(File(".")))))
        // With cancelled already set, the scan ends with 103 even though a source is present.
        busy.cancelled.set(true)
        runOnMain { ScanLambda(busy).invoke() }
        assertEquals(103, busy.results.value!!.limit)
    }
}
