/*
 * Checks the shared CpuAdRepository instance on two fronts: which channel lists loadTabs returns
 * for each tab set, and whether cacheNews keeps a page for loadHistory to return. Whether a page
 * is kept depends on ProviderRegistry.shared.autoRefresh, a flag shared across tests, so the flag
 * is put back on after every test.
 */
package ads.cpu.nativeads

import app.feed.model.DisplayItem
import app.ui.fragment.host.ProviderRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CpuAdRepositoryTest {

    @After
    fun reset() {
        // Without this, a test that ran after keepsPagesOnlyWithAutoRefresh would find caching
        // switched off.
        ProviderRegistry.shared.autoRefresh = true
    }

    /** Tab sets: twelve channels for set 0, eight for set 2, none for any other. */
    @Test
    fun tabSets() = runBlocking {
        assertEquals(12, CpuAdRepository.Instance.loadTabs(0).value!!.size)
        assertEquals(8, CpuAdRepository.Instance.loadTabs(2).value!!.size)
        assertTrue(CpuAdRepository.Instance.loadTabs(1).value!!.isEmpty())
    }

    /** A page is kept (weakly) only while auto refresh is on. */
    @Test
    fun keepsPagesOnlyWithAutoRefresh() = runBlocking {
        val page = listOf(DisplayItem())
        assertTrue(CpuAdRepository.Instance.cacheNews("k", page))
        assertSame(page, CpuAdRepository.Instance.loadHistory("k"))
        ProviderRegistry.shared.autoRefresh = false
        assertFalse(CpuAdRepository.Instance.cacheNews("k2", page))
        // Turning the flag off also drops the page cached earlier under "k", not just refuses new
        // ones.
        assertNull(CpuAdRepository.Instance.loadHistory("k"))
    }
}
