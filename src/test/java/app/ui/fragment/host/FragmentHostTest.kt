/*
 * Tests FragmentHost.shared, a single shared holder whose value is a FragmentProvider. With no
 * provider it answers for itself; with one set, createFragment and observeLoaded go straight
 * through to the provider.
 */
package app.ui.fragment.host

import androidx.fragment.app.Fragment
import app.download.model.Consumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared page host: forwards to the provider it holds, and answers "nothing" while it holds none. */
@RunWith(RobolectricTestRunner::class)
class FragmentHostTest {

    @After
    fun clear() {
        // shared is one instance for the whole process, so clearing the provider stops one test's
        // provider from leaking into the next.
        FragmentHost.shared.value = null
    }

    @Test
    fun withoutProviderGivesNoPageAndReportsNotLoaded() {
        val loaded = ArrayList<Boolean>()
        // With no provider, createFragment gives null, and observeLoaded calls back synchronously
        // with false.
        assertNull(FragmentHost.shared.createFragment(7, "tab"))
        FragmentHost.shared.observeLoaded(Consumer { loaded.add(it) })
        assertEquals(listOf(false), loaded)
    }

    @Test
    fun forwardsToItsProvider() {
        val page = Fragment()
        val asked = ArrayList<String>()
        FragmentHost.shared.value = object : FragmentProvider {
            // The provider records each request as "containerId/tag", so the test can check that
            // the arguments 7 and "tab" were passed through unchanged.
            override fun createFragment(containerId: Int, tag: String): Fragment? = page.also { asked.add("$containerId/$tag") }
            override fun observeLoaded(callback: Consumer<Boolean>) = callback.accept(true)
        }
        assertSame(page, FragmentHost.shared.createFragment(7, "tab"))
        val loaded = ArrayList<Boolean>()
        FragmentHost.shared.observeLoaded(Consumer { loaded.add(it) })
        assertEquals(listOf("7/tab"), asked)
        assertEquals(listOf(true), loaded)
    }
}
