package app.installed.sync

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteException
import androidx.test.core.app.ApplicationProvider
import app.download.model.MediaItem2
import app.junk.viewmodel.JunkViewModel
import app.junk.viewmodel.loadJunk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstalledAppsSyncTest {

    // the junk load scans the user-installed apps (system apps and this app left out) and looks their folders up
    // in the app folder records, whose query text is hidden: the lookup of the one user app stops there
    @Test
    fun junkLoadLooksTheUserAppsUpInTheRecords() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.one" }
        })
        val model = JunkViewModel()
        val error = assertThrows(SQLiteException::class.java) { runBlocking { loadJunk(model) } }
        assertEquals(true, error.message!!.endsWith("while compiling: ?"))
        assertEquals(0L, model.totalSize)
    }

    // a folder's APK source scans nothing without a folder; with one it asks the APK scanner, which finds no
    // shared storage (its mounted-state name is hidden), and hands one empty item back
    @Test
    fun apkSourceNeedsAFolderAndTheSharedStorage() {
        val found = mutableListOf<MediaItem2>()
        assertFalse(PathApkSource("", "").scan { found.add(it) })
        assertTrue(found.isEmpty())
        assertFalse(PathApkSource("Download", "").scan { found.add(it) })
        assertEquals(0L, found.single().size)
    }
}
