package app.gallery.remove

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.download.model.Consumer
import app.model2.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PermissionLambdaTest {

    // a delete that waited on the user's consent: refused, the caller hears false; allowed, the removal runs again
    // (the file is copied to the bin and MediaStore is asked again to delete the row)
    @Test
    fun consentRetriesTheRemovalAndRefusalReportsFalse() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.filesDir, "p.jpg").apply { writeBytes(ByteArray(4) { 2 }) }
        val results = ArrayList<Boolean>()
        val consumer = object : Consumer<Boolean> { override fun accept(t: Boolean) { results.add(t) } }
        val manager = DeleteTaskManager()
        val task = DeleteTaskManager.RemoveTask(Track(id = 9L, url = file.path))
        task.callback = PermissionLambda(RemoveItemCapture(task, manager, app, consumer))
        manager.currentTask = task

        manager.onActivityResult(100, Activity.RESULT_CANCELED)
        assertEquals(listOf(false), results)

        manager.onActivityResult(100, Activity.RESULT_OK)
        assertEquals("9", shadowOf(app.contentResolver).deletedUris.last().lastPathSegment)
    }
}
