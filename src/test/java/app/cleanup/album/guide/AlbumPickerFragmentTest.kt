package app.cleanup.album.guide

import android.os.Looper
import android.view.View
import app.model2.Record
import app.ui.text.DragHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumPickerFragmentTest {

    private val camera = Record(name = "42", label = "Camera", count = 3, type = "/dcim/camera/a.jpg")
    private val empty = Record(name = "7", label = "Empty")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The gallery with its album list as MediaStore would give it, and the album picker its title opens. */
    private fun openPicker(): Pair<DragHolder, AlbumPickerFragment> {
        val gallery = Robolectric.buildActivity(DragHolder::class.java).setup().get()
        idle()
        // the screen's own load of the album list (Robolectric's MediaStore holds none) comes back first
        val deadline = System.currentTimeMillis() + 5000
        while (gallery.viewModel.recentItems.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        gallery.viewModel.recentItems.value = listOf(camera, empty)
        idle()
        gallery.binding.textView.performClick()
        idle()
        return gallery to gallery.albumPicker!!
    }

    private fun row(picker: AlbumPickerFragment, position: Int): View {
        val list = picker.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    // the gallery's album list fills the picker its title opens; a tapped album becomes the folder the gallery shows
    @Test
    fun titleOpensThePickerAndTheTappedAlbumIsShown() {
        val (gallery, picker) = openPicker()
        assertEquals(listOf(camera, empty), picker.items)
        assertTrue(picker.isAdded)
        assertEquals(2, picker.binding.recyclerView.adapter!!.itemCount)
        row(picker, 0).performClick()
        idle()
        assertEquals("42", gallery.header)
        assertEquals("Camera", gallery.binding.textView.text.toString())
        assertFalse(picker.isAdded)
    }

    // an album without a cover (nothing in it) only closes the picker; the row shows the empty cover
    @Test
    fun albumWithoutCoverOnlyClosesThePicker() {
        val (gallery, picker) = openPicker()
        val header = gallery.header
        val row = row(picker, 1)
        assertEquals(View.VISIBLE, row.findViewById<View>(net.pqzandroidjqh.vtctsfun.cum.R.id.empty_cover).visibility)
        row.performClick()
        idle()
        assertEquals(header, gallery.header)
        assertFalse(picker.isAdded)
    }
}
