package gallery.preview.screen

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.album.guide.VideoPreviewFragment
import app.data.entity.RecycledItem
import net.pqzandroidjqh.vtctsfun.cum.R
import app.folder.ui.ListChangeObserver
import gallery.job.JobRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    // the preview wires its buttons, then asks the gallery database for the folder's items and stops at the
    // database's hidden name; items handed in as the database would fill the pager, the page change shows the
    // position, and delete asks first and then drops the item from the bin's selection
    @Test
    fun previewPagesTheItemsAndDeleteAsksFirst() {
        val controller = Robolectric.buildActivity(GalleryActivity::class.java)
        assertThrows(IllegalArgumentException::class.java) { controller.create() }
        val preview = controller.get()
        val a = RecycledItem(1L, "/bin/a.jpg", 0L, "/dcim/a.jpg", null)
        val b = RecycledItem(2L, "/bin/b.jpg", 0L, "/dcim/b.jpg", null)
        JobRegistry.instance.jobs.value = listOf(a, b)
        ListChangeObserver<List<RecycledItem>>(preview).onChanged(listOf(a, b))
        assertEquals(2, preview.binding.viewPager.adapter!!.itemCount)
        preview.binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, preview.currentPosition)
        assertEquals("2/2", preview.binding.positionTip.text.toString())
        preview.binding.deleteMedia.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(a), JobRegistry.instance.jobs.value)
    }

    // a video page (its original path is the bin's hidden video mark) shows the play overlay; tapping it opens
    // the video preview dialog on the item's file
    @Test
    fun videoPageOverlayOpensTheVideoPreview() {
        val controller = Robolectric.buildActivity(GalleryActivity::class.java)
        assertThrows(IllegalArgumentException::class.java) { controller.create() }
        val preview = controller.get()
        val video = RecycledItem(3L, "/bin/c.mp4", 0L, "", null)
        ListChangeObserver<List<RecycledItem>>(preview).onChanged(listOf(video))
        val root = preview.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val page = (preview.binding.viewPager.getChildAt(0) as RecyclerView).getChildAt(0)
        val overlay = page.findViewById<View>(R.id.overlay)
        assertEquals(View.VISIBLE, overlay.visibility)
        overlay.performClick()
        preview.supportFragmentManager.executePendingTransactions()
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        assertEquals("/bin/c.mp4", dialog.videoPath)
    }

    // the video preview, recreated by the system with its page (rotation), plays the same file (on a plain app: the
    // app's own stop callbacks ask for a system service under a hidden name)
    @Test
    @Config(application = Application::class)
    fun recreatedVideoPreviewKeepsItsPath() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        VideoPreviewFragment.newInstance("/bin/c.mp4").show(controller.get().supportFragmentManager, "video")
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("video") as VideoPreviewFragment
        assertEquals("/bin/c.mp4", dialog.videoPath)
    }
}
