package app.files.saf

import app.download.model.MediaItem2
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentTreeLoaderTest {

    // on Android 11+ the documents come from the SAF tree the user granted (its stored uri's preference names
    // are hidden): with no tree granted the scan reports failure and hands over no item; the pre-11 walk of the
    // external folder finds no folder (the storage state it checks is hidden)
    @Test
    fun withoutAGrantedTreeTheScanFails() {
        val found = ArrayList<MediaItem2>()
        val loader = DocumentTreeLoader()
        assertFalse(loader.scan(Consumer { found.add(it) }))
        assertTrue(found.isEmpty())
        assertNull(loader.listDirectoryFiles())
    }
}
