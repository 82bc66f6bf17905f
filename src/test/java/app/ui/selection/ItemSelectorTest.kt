/*
 * Exercises ItemSelector's ordered selection list through select, toggle, deselect and
 * clearSelection, reading it both as selected and through selectedLiveData.
 */
package app.ui.selection

import app.download.model.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemSelectorTest {

    /** Toggle flips one item; select adds only new items, and with clear moves re-selected ones to the end. */
    @Test
    fun selectionRules() {
        val selector = ItemSelector()
        val a = MediaSource(url = "a")
        val b = MediaSource(url = "b")
        val c = MediaSource(url = "c")
        selector.select(listOf(a, b), false)
        // a is already selected, so only c is appended: [a, b] becomes [a, b, c].
        selector.select(listOf(a, c), false)
        assertEquals(listOf(a, b, c), selector.selected)
        // With true, the re-selected a moves to the end: [a, b, c] becomes [b, c, a].
        selector.select(listOf(a), true)
        assertEquals(listOf(b, c, a), selector.selected)
        // Toggling removes b and deselect removes c, leaving [a]; toggling b again appends it,
        // giving [a, b].
        selector.toggle(b)
        selector.deselect(c)
        assertEquals(listOf(a), selector.selectedLiveData.value)
        selector.toggle(b)
        assertEquals(listOf(a, b), selector.selected)
        selector.clearSelection()
        assertEquals(emptyList<MediaSource>(), selector.selectedLiveData.value)
    }
}
