package com.vellafen.gallery

import android.os.Looper
import android.view.View
import app.cleanup.album.guide.RecycledConfirmDialog
import gallery.job.JobRegistry
import gallery.recycle.page.GalleryPager
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecycledClickListenerTest {

    // the bin's restore button shows the loading dialog and runs its steps: queue the restore jobs (none
    // selected here: a job stops at the gallery database's hidden name, as the bin itself does), then close the
    // loading dialog and open the confirm dialog
    @Test
    fun binRestoreButtonRunsItsStepsToTheConfirmDialog() {
        JobRegistry.instance.jobs.value = emptyList()
        val controller = Robolectric.buildActivity(GalleryPager::class.java)
        assertThrows(IllegalArgumentException::class.java) { controller.create() }
        val pager = controller.get()
        pager.findViewById<View>(R.id.recycled_restore).performClick()
        assertTrue(pager.loadingDialog.isShowing)
        val end = System.currentTimeMillis() + 5000
        while (pager.supportFragmentManager.fragments.none { it is RecycledConfirmDialog } &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            pager.supportFragmentManager.executePendingTransactions()
            Thread.sleep(20)
        }
        assertEquals(1, pager.supportFragmentManager.fragments.filterIsInstance<RecycledConfirmDialog>().size)
        assertFalse(pager.loadingDialog.isShowing)
    }
}
