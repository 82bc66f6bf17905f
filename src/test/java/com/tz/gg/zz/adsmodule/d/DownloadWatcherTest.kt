package com.tz.gg.zz.adsmodule.d

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.download.web.downloader.DownloadSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** The download broadcast opens a finished package with the installer; an unfinished one opens nothing. */
@RunWith(RobolectricTestRunner::class)
class DownloadWatcherTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // the watcher's action and extra names are hidden (""): the broadcast carries them as they stand
    private fun downloadWith(status: Int): Long {
        // Robolectric numbers downloads from 0, the system from 1: the watcher skips ids below 1
        DownloadSupport.downloadManager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/first.apk")))
        val request = DownloadManager.Request(Uri.parse("http://127.0.0.1/app.apk"))
        val id = DownloadSupport.downloadManager.enqueue(request)
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).setStatus(status)
        DownloadWatcher(app).onReceive(app, Intent("").putExtra("", id))
        return id
    }

    @Test
    fun finishedDownloadStartsTheInstaller() {
        val id = downloadWith(DownloadManager.STATUS_SUCCESSFUL)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(DownloadSupport.PACKAGE_TYPE, started.type)
        assertEquals(id.toString(), started.data?.lastPathSegment)
    }

    @Test
    fun runningDownloadOpensNothing() {
        downloadWith(DownloadManager.STATUS_RUNNING)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
