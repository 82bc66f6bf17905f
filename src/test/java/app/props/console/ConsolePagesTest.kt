package app.props.console

import android.os.Looper
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.lib.core.storage.kv.KvPrefs
import app.props.settings.PropsSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The developer console pages list their rows; the first page keeps its multi-segment switch. */
@RunWith(RobolectricTestRunner::class)
class ConsolePagesTest {

    private fun <F : Fragment> open(page: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /** Without an online config session its three rows show the (hidden) "no session" text; the switch is stored. */
    @Test
    fun consolePageShowsItsRowsAndStoresTheSwitch() {
        val page = open(ConsoleFragment())
        assertEquals(3, page.consoleList.adapter!!.itemCount)
        page.binding.multiSegmentCheck.isChecked = true
        assertTrue(KvPrefs.getBoolean(PropsSettings.MULTI_SEGMENT_KEY, false))
    }

    /** The version page's XML and asset folder are hidden names: it finds neither and lists no rows. */
    @Test
    fun versionPageListsNothingWithoutItsAssets() {
        val page = open(VersionConsoleFragment())
        val list: RecyclerView = page.consoleList
        // the page reads its assets on the IO dispatcher
        repeat(100) {
            if (list.adapter == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
