package app.gallery.remove

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.download.model.Consumer
import app.download.model.MediaSource
import app.model2.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeleteTaskManagerTest {
    // the queue runs MediaRemover: the file is copied to the bin folder under its id and name (cacheDir: the
    // storage state it checks and the separator are hidden), then MediaStore is asked to delete the row by id; Robolectric's MediaStore
    // holds no such row and refuses, so the job ends there with no status for the caller
    @Test
    fun removeCopiesTheFileIntoTheBinThenAsksMediaStoreToDeleteTheRow() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.filesDir, "a.jpg").apply { writeBytes(ByteArray(10) { 1 }) }
        val results = ArrayList<Track?>()
        DeleteTaskManager().enqueue(app, listOf(MediaSource(attachment = Track(id = 7L, url = file.path))), object : Consumer<Track?> {
            override fun accept(t: Track?) { results.add(t) }
        })
        assertTrue(File(app.cacheDir.absolutePath + "7a.jpg").readBytes().contentEquals(file.readBytes()))
        assertEquals("7", shadowOf(app.contentResolver).deletedUris.last().lastPathSegment)
        assertTrue(results.isEmpty())
        // a file of the same name from another folder gets its own copy: the first one stays
        val other = File(app.filesDir, "x/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(5) { 2 }) }
        DeleteTaskManager().enqueue(app, listOf(MediaSource(attachment = Track(id = 8L, url = other.path))), object : Consumer<Track?> {
            override fun accept(t: Track?) { results.add(t) }
        })
        assertTrue(File(app.cacheDir.absolutePath + "7a.jpg").readBytes().contentEquals(file.readBytes()))
        assertTrue(File(app.cacheDir.absolutePath + "8a.jpg").readBytes().contentEquals(other.readBytes()))
    }
}
