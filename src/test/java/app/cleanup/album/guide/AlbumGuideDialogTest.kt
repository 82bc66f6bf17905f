package app.cleanup.album.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.storage6.KvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumGuideDialogTest {

    // the guide opens at the step kept in the store (step 2: the processing part, no animation) with its step
    // buttons set; building it then stops at the title's first colour, a hidden string
    @Test
    fun guideOpensAtTheKeptStep() {
        KvStore.getInstance().setCount(2)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AlbumGuideDialog()
        val shown = runCatching {
            dialog.show(activity.supportFragmentManager, "guide")
            activity.supportFragmentManager.executePendingTransactions()
        }
        assertTrue(shown.isFailure)
        assertEquals(2, dialog.mode)
        assertEquals(View.VISIBLE, dialog.binding.processingGroup.visibility)
        assertEquals(View.GONE, dialog.binding.resultGroup.visibility)
        assertTrue(dialog.binding.pageButton.hasOnClickListeners())
        assertTrue(dialog.binding.navigateButton.hasOnClickListeners())
    }
}
