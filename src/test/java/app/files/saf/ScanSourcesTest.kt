package app.files.saf

import app.download.model.MediaItem2
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanSourcesTest {

    private fun scanned(scan: (Consumer<MediaItem2>) -> Boolean): MediaItem2 {
        val found = ArrayList<MediaItem2>()
        assertTrue(scan(Consumer { found.add(it) }))
        assertEquals(1, found.size)
        return found[0]
    }

    // the storage state it compares with is hidden, so the path is "" and the walk finds no folder
    @Test
    fun fileScanEmitsOneEmptyGroupOfType3() {
        val item = scanned { FileScanTask().scan(it) }
        assertEquals(3, item.type)
        assertEquals(0L, item.size)
        assertTrue(item.sources!!.isEmpty())
    }

    // the MediaStore query (its selection hidden) finds no row on the host's empty provider
    @Test
    fun mediaStoreScansEmitOneEmptyGroupOfType2() {
        for (task in listOf(QueryTask(), ItemQueryTask())) {
            val item = scanned { task.scan(it) }
            assertEquals(2, item.type)
            assertEquals(0L, item.size)
            assertTrue(task.accept3(item))
        }
    }
}
