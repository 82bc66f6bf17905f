/*
 * Checks that RouteLauncher.launch, given a minimal list item, throws ARouter's HandlerException
 * instead of opening a page.
 */
package app.nav.fragment

import androidx.fragment.app.FragmentActivity
import app.cpu.data.ListItem
import app.cpu.data.TabViewBinder
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteLauncherTest {

    /**
     * Every abstract member gets a fixed value so the item can be built; only the constructor
     * argument and these values reach the launcher.
     */
    private class Item : ListItem("t") {
        override val heading: CharSequence = ""
        override val caption: CharSequence = ""
        override val children: List<TabViewBinder> = emptyList()
        override val label: CharSequence = "l"
        override val summary = "s"
    }

    /** A news row's page is asked of ARouter at its hidden path (""), which ARouter refuses: the launch stops there. */
    @Test
    fun launchStopsAtTheHiddenRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // assertThrows fails both when nothing is thrown and when a different exception type is
        // thrown.
        assertThrows(HandlerException::class.java) { RouteLauncher.launch(activity, Item()) }
    }
}
