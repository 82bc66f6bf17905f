/*
 * Tests SpeedScanFilter and BasicScanFilter: each scan reports one MediaItem2, and accept3 then
 * cleans what that item lists. scan() passes a Consumer that keeps the item and asserts that scan
 * returned true. It throws if no item arrived, so the filter must call the consumer before scan
 * returns. The speed test installs packages and reads what ShadowActivityManager recorded as
 * stopped. The basic test writes a file into the app's cache directory.
 */
package app.scan.chain.filter.impl

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.download.model.MediaItem2
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LagScanFiltersTest {

    private fun scan(filter: app.scan.chain.filter.ScanFilter): MediaItem2 {
        var found: MediaItem2? = null
        assertTrue(filter.scan(Consumer { found = it }))
        return found!!
    }

    /** The speed source lists installed third-party apps (system apps left out); cleaning stops their processes. */
    @Test
    fun speedFilterListsThirdPartyAppsAndStopsThem() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val pm = shadowOf(app.packageManager)
        // Flags 0 marks a third-party app; FLAG_SYSTEM marks a system app, which the filter leaves
        // out.
        fun install(name: String, flags: Int) = pm.installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        })
        install("test.user.app", 0)
        install("test.system.app", ApplicationInfo.FLAG_SYSTEM)
        val filter = SpeedScanFilter()
        val item = scan(filter)
        // Only the third-party package is listed, with its package name as label.
        assertEquals(listOf("test.user.app"), item.sources!!.map { it.label })
        assertTrue(filter.accept3(item))
        val manager = app.getSystemService(ActivityManager::class.java)
        // The shadow's backgroundPackage holds the package last passed to killBackgroundProcesses.
        assertEquals("test.user.app", shadowOf(manager).backgroundPackage)
    }

    /** The basic source sizes the app's cache files; cleaning deletes them. */
    @Test
    fun basicFilterSizesCacheFilesAndDeletesThem() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // "12345" is 5 bytes, the lower bound for item.size. Other cache files may add more, so
        // the check is >=.
        val file = File(app.cacheDir, "lag.tmp").apply { writeText("12345") }
        val filter = BasicScanFilter()
        val item = scan(filter)
        assertTrue(item.sources!!.any { it.url == file.absolutePath })
        assertTrue(item.size >= 5)
        filter.accept3(item)
        // accept3 deletes the listed file.
        assertFalse(file.exists())
    }
}
