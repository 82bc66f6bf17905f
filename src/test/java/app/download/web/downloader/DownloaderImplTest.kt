package app.download.web.downloader

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** The routed web downloader queues a download once; its watcher opens the finished package. */
@RunWith(RobolectricTestRunner::class)
class DownloaderImplTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun downloader(): IDownloader {
        // Robolectric refuses any receiver registered without an export flag at target 34; a device allows it for
        // the system's download broadcasts the watcher listens to (their names are hidden here)
        app.applicationInfo.targetSdkVersion = 33
        // Robolectric numbers downloads from 0, the system from 1: the watcher skips ids below 1
        DownloadSupport.downloadManager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/first.apk")))
        return ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
    }

    private fun shadowManager(): ShadowDownloadManager = Shadow.extract(DownloadSupport.downloadManager)

    @Test
    fun downloadIsQueuedOnceAndTheFinishedPackageOpened() {
        val downloader = downloader()
        downloader.download("http://127.0.0.1/app.apk")
        assertEquals(2, shadowManager().requestCount)
        val request = shadowManager().getRequest(1L)
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // the download broadcast's action and extra names are hidden (""): it is sent as they stand
        app.sendBroadcast(Intent("").putExtra("", 1L))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("1", started.data?.lastPathSegment)

        // the record key is made of hidden parts, so another url finds this record: nothing is queued, the
        // finished package is opened again
        downloader.download("http://127.0.0.1/other.apk")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shadowManager().requestCount)
        assertEquals("1", shadowOf(app).nextStartedActivity.data?.lastPathSegment)
    }
}
