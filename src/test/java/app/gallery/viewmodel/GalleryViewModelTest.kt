package app.gallery.viewmodel

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.dao.MediaDaoImpl
import com.vellafen.gallery.datebase.GalleryDataBase
import gallery.job.JobRegistry
import app.data.entity.RecycledItem
import app.model2.Record
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class GalleryViewModelTest {
    // the bucket list starts with the "all images" entry (id Int.MIN_VALUE); Robolectric's MediaStore gives no
    // image folder, and its video query fails, after which the "all videos" entry (same id) is added
    @Test
    fun bucketsHoldTheAllImagesThenTheAllVideosEntry() {
        val model = GalleryViewModel.GalleryViewModelFactory(GalleryRepository()).create(GalleryViewModel::class.java)
        runBlocking { loadBuckets(model, ApplicationProvider.getApplicationContext<Application>()) }
        shadowOf(Looper.getMainLooper()).idle()
        val buckets = model.recentItems.value!!
        assertEquals(listOf(Int.MIN_VALUE.toString(), Int.MIN_VALUE.toString()), buckets.map { it.name })
    }

    // buckets are equal by name, so a hashed set keeps one bucket of each name
    @Test
    fun bucketsOfOneNameHashAlike() {
        assertEquals(1, hashSetOf(Record(name = "a", label = "x"), Record(name = "a", path = "/y")).size)
    }

    // selecting for the recycle bin: items are added once, removed in bulk or one by one
    @Test
    fun jobRegistryKeepsEachSelectedItemOnce() {
        val registry = JobRegistry()
        val a = RecycledItem(1L, "/a", 0L, "/o/a", 0L)
        val b = RecycledItem(2L, "/b", 0L, "/o/b", 0L)
        registry.updateJobs(listOf(a, b), false)
        shadowOf(Looper.getMainLooper()).idle()
        registry.updateJobs(listOf(a), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(a, b), registry.jobs.value)
        registry.removeJob(a)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(b), registry.jobs.value)
        registry.updateJobs(listOf(b), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(registry.jobs.value!!.isEmpty())
    }

    // Room finds the generated-style GalleryDataBase_Impl and hands out its DAO; the database's own
    // builder stops at its hidden (empty) file name, which Room refuses
    @Test
    fun galleryDatabaseImplServesTheRecycledDao() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(app, GalleryDataBase::class.java).allowMainThreadQueries().build()
        assertTrue(db.dao is MediaDaoImpl)
        assertTrue(db.dao === db.dao)
        assertTrue(runCatching { GalleryDataBase.database.value }.exceptionOrNull() is IllegalArgumentException)
    }
}
