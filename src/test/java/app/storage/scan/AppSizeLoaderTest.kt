package app.storage.scan

import app.download.model.MediaItem2
import app.item.model.ItemDetail
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSizeLoaderTest {
    // a load asked to skip clears the flag and does nothing; the next one runs, but the storage state it
    // compares with "mounted" is hidden, so the storage path is empty and it stops before any folder is sized
    @Test
    fun skippedLoadClearsTheFlagAndTheNextStopsAtTheHiddenStorageState() {
        val loader = AppSizeLoader()
        val results = ArrayList<MediaItem2>()
        val folders = mapOf("com.example" to listOf(ItemDetail(packageName = "com.example", path = "Download")))
        loader.skipNext.set(true)
        loader.load(folders, 0, Consumer { results.add(it) })
        assertFalse(loader.skipNext.get())
        loader.load(folders, 0, Consumer { results.add(it) })
        assertTrue(loader.running.get())
        assertTrue(results.isEmpty())
    }
}
