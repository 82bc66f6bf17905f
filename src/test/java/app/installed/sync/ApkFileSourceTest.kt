package app.installed.sync

import app.download.model.MediaItem2
import app.download.model.MediaSource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkFileSourceTest {

    // an empty file or one the package manager can't read as an apk gives no row; cleaning deletes the row's files
    @Test
    fun skipsUnreadableApksAndCleaningDeletesTheFiles() {
        val apk = File.createTempFile("old", ".apk").apply { writeText("not an apk") }
        val source = ApkFileSource()
        assertNull(source.createItem("old.apk", 0L, apk.path))
        assertNull(source.createItem("old.apk", apk.length(), apk.path))
        assertTrue(source.accept3(MediaItem2(sources = mutableListOf(MediaSource(label = apk.path)))))
        assertFalse(apk.exists())
    }
}
