/*
 * Adds the wallpaper page to a bare activity and waits until it either removes itself after
 * setting the wallpaper or, when setting is refused, starts the picker. open polls a caller's
 * condition and drains the main looper between checks, so work the page posts later gets to run.
 */
package com.vellafen.openlib.ui.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper page sets the app's wallpaper and closes; refused, it opens the system's wallpaper picker. */
@RunWith(RobolectricTestRunner::class)
class WallPaperFragmentTest {

    private fun open(until: (FragmentActivity, WallPaperFragment) -> Boolean): Pair<FragmentActivity, WallPaperFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = WallPaperFragment()
        activity.supportFragmentManager.beginTransaction().add(page, "wallpaper").commitNow()
        // Real time, not looper time: the loop ends after five seconds even if the condition never
        // holds, leaving the outcome to the test's assertions.
        val end = System.currentTimeMillis() + 5000
        while (!until(activity, page) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to page
    }

    @Test
    fun pageSetsTheWallpaperAndCloses() {
        val (activity, page) = open { _, page -> !page.isAdded }
        assertFalse(page.isAdded)
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun refusedWallpaperOpensThePicker() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Makes the shadowed manager report that setting the wallpaper is not allowed.
        shadowOf(WallpaperManager.getInstance(app)).setIsSetWallpaperAllowed(false)
        var started: Intent? = null
        // The first started intent is kept in started, which also ends the loop on the next check.
        val (_, page) = open { _, _ -> started != null || shadowOf(app).peekNextStartedActivity()?.also { started = it } != null }
        assertEquals(Intent.ACTION_SET_WALLPAPER, started?.action)
        assertTrue(page.isAdded)
    }
}
