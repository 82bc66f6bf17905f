package app.ui.text

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.folder.ui.RefreshAction
import app.folder.ui.RemoveStatusHandler
import app.folder.ui.ThumbnailClickListener
import app.folder.ui.ThumbnailScrollSync
import app.model2.Track
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import android.view.View
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DragHolderTest {

    private val a = Track(id = 1L, artist = "/dcim/a.jpg", url = "/dcim/a.jpg", timestamp = 2048L)
    private val b = Track(id = 2L, artist = "/dcim/b.jpg", url = "/dcim/b.jpg", timestamp = 1024L)

    private fun open(): DragHolder {
        val gallery = Robolectric.buildActivity(DragHolder::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the screen's own load of the folder (MediaStore under Robolectric) comes back first
        val deadline = System.currentTimeMillis() + 5000
        while (gallery.viewModel.items.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the images of the folder, as MediaStore would give them (Robolectric's MediaStore holds none)
        gallery.viewModel.items.value = listOf(a, b)
        shadowOf(Looper.getMainLooper()).idle()
        return gallery
    }

    // the screen loads the folder list (the "all images" entry first) and shows the folder's images in the pager
    // and the thumbnail strip; a tapped thumbnail becomes the image shown
    @Test
    fun galleryShowsTheFolderAndFollowsTheThumbnails() {
        val gallery = open()
        assertEquals(Int.MIN_VALUE.toString(), gallery.viewModel.recentItems.value!!.first().name)
        assertEquals(2, gallery.binding.recyclerView.adapter!!.itemCount)
        assertEquals(2, gallery.binding.thumbnailList.adapter!!.itemCount)
        assertEquals("1/2", gallery.binding.countText.text.toString())
        ThumbnailClickListener(gallery).onItemClick(View(gallery), 1, b)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, DragHolder.stateOf(gallery).selectedIndex)
        assertEquals(b, gallery.current)
        assertEquals("2/2", gallery.binding.countText.text.toString())
    }

    // dragging the pager puts the screen in thumbnail-follow mode; when it settles the settled image is selected
    // and the mode is cleared
    @Test
    fun dragModeLastsUntilTheListSettles() {
        val gallery = open()
        val sync = ThumbnailScrollSync(gallery, Ref.FloatRef(), Ref.FloatRef())
        sync.onScrollStateChanged(gallery.binding.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING)
        assertEquals(DragHolder.GalleryDrag.THUMBNAIL, gallery.galleryDrag)
        sync.onScrollStateChanged(gallery.binding.recyclerView, RecyclerView.SCROLL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DragHolder.GalleryDrag.DELETE, gallery.galleryDrag)
    }

    // an image the recycle bin took leaves both lists and joins the removed ones (the summary's colour is a
    // hidden string, where the update stops); a delete that needs the user's consent is retried once on OK
    @Test
    fun removedImageLeavesTheListsAndConsentRetries() {
        val gallery = open()
        RemoveStatusHandler(gallery, a).invoke(RemoveStatus.REMOVED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(b), gallery.thumbnails)
        assertEquals(listOf(a), gallery.selected)
        assertEquals(1, gallery.binding.recyclerView.adapter!!.itemCount)

        RemoveStatusHandler(gallery, b).invoke(RemoveStatus.REJECT_BY_PERMISSION)
        assertTrue(gallery.updateAction is RefreshAction)
        shadowOf(gallery).callOnActivityResult(DragHolder.REQUEST_REMOVE_MEDIA, Activity.RESULT_CANCELED, null)
        assertTrue(gallery.updateAction is RefreshAction)
        shadowOf(gallery).callOnActivityResult(DragHolder.REQUEST_REMOVE_MEDIA, Activity.RESULT_OK, null)
        assertNull(gallery.updateAction)
    }
}
