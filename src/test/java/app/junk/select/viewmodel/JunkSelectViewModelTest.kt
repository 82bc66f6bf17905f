package app.junk.select.viewmodel

import app.download.model.MediaItem2
import app.model.ToggleBinding
import app.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkSelectViewModelTest {
    // the junk list shows each group, followed by its children when the group is expanded; the total counts
    // only the checked children, expanded or not
    @Test
    fun listExpandsOpenGroupsAndTotalsCheckedChildren() {
        val model = JunkSelectViewModelFactory().create(JunkSelectViewModel::class.java)
        val open = UpdateInfo("cache", 0L, true, false)
        val shut = UpdateInfo("logs", 0L, false, false)
        val a = ToggleBinding(true, MediaItem2(size = 100L), open)
        val b = ToggleBinding(false, MediaItem2(size = 20L), open)
        val c = ToggleBinding(true, MediaItem2(size = 3L), shut)
        open.items = listOf(a, b)
        shut.items = listOf(c)
        (model.groups as MutableList<UpdateInfo>).addAll(listOf(open, shut))
        model.rebuildList()
        assertEquals(listOf(open, a, b, shut), model.items.value)
        assertEquals(103L, model.totalSize.value)
    }
}
