package app.cylelor

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.base.service.router.api.registry.RouteRegistry
import app.clean.media.ui.CyleLorFragment
import app.clean.media.ui.DocumentCleanFragment
import app.clean.media.ui.DocumentSortFragment
import app.clean.media.ui.ImgCleanFragment
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.ui.selection.ItemSelector
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The media clean screen (route /mc/activity/cyleLor) shows the page of its cleanup type (2 images, 3 videos,
 * 4 documents) on the item its launcher left in the route registry. The extra's and the registry's keys are
 * hidden (both ""), so the one extra gives the type and the model's selected index. Each page hands its list
 * pages their ids, header flag and type under hidden keys (all ""), so the last value put wins and the list
 * page finds no ids: there the screen stops (its own check throws NullPointerException when the pager lays the
 * page out; a pager's next layout then meets its unfinished page transaction: IllegalStateException).
 */
@RunWith(RobolectricTestRunner::class)
class CyleLorActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val day = 24 * 60 * 60 * 1000L

    @After
    fun clear() = ItemSelector.instance.selected.clear()

    private fun launch(type: Int, sources: List<MediaSource>) =
        run {
            RouteRegistry.getInstance().register("", MediaItem2(type, sources = sources.toMutableList()))
            ARouter.getInstance().build("/mc/activity/cyleLor").withInt("", type).navigation(app)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(CyleLorActivity::class.java.name, intent.component!!.className)
            Robolectric.buildActivity(CyleLorActivity::class.java, intent)
        }

    @Test
    fun routeOpensThePageOfEachTypeWhichStopsAtTheHiddenArgumentKeys() {
        mapOf(2 to ImgCleanFragment::class.java, 3 to VideoCleanFragment::class.java,
            4 to DocumentCleanFragment::class.java).forEach { (type, page) ->
            val controller = launch(type, emptyList())
            assertThrows(RuntimeException::class.java) {
                controller.setup()
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(page, controller.get().currentFragment!!.javaClass)
            // the page's list pages are its own (child) pages, not the screen's
            assertEquals(listOf(page), controller.get().supportFragmentManager.fragments.map { it.javaClass })
        }
    }

    // a list page given its ids as the hidden keys allow (ids only, so no headers) follows only its own codes
    private fun host(page: Fragment, ids: ArrayList<Int>, sources: List<MediaSource>): CyleLorActivity {
        val screen = launch(0, sources).setup().get()
        page.arguments = Bundle().apply { putIntegerArrayList("", ids) }
        screen.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun documentPageSortsByItsOwnCodesOnly() {
        val now = System.currentTimeMillis()
        val old = MediaSource(label = "/docs/a.txt", offset = now - 2 * day)
        val new = MediaSource(label = "/docs/z.txt", offset = now)
        val page = DocumentSortFragment()
        val screen = host(page, arrayListOf(1, 2), listOf(old, new))
        assertEquals(listOf(new, old), page.items)       // code 1: newest first
        screen.model.counter.value = 4                    // by path: page 1's code
        assertEquals(listOf(new, old), page.items)
        screen.model.counter.value = 2                    // oldest first
        assertEquals(listOf(old, new), page.items)
        leavesNoObserver(screen)
    }

    // a list page taken off the screen leaves no observer on the screen's model
    private fun leavesNoObserver(screen: CyleLorActivity) {
        screen.supportFragmentManager.beginTransaction().replace(R.id.container, Fragment()).commitNow()
        assertEquals(listOf(false, false), listOf(screen.model.counter.hasObservers(), screen.model.pending.hasObservers()))
    }

    @Test
    fun gridSortsBySizeByItsOwnCodesOnly() {
        val small = MediaSource(label = "/v/1.mp4", length = 5)
        val large = MediaSource(label = "/v/2.mp4", length = 9)
        val grid = CyleLorFragment()
        val screen = host(grid, arrayListOf(4, 8), listOf(small, large))
        assertEquals(listOf(large, small), grid.getAdapter().items)  // code 4: largest first
        screen.model.counter.value = 2
        assertEquals(listOf(large, small), grid.getAdapter().items)
        screen.model.counter.value = 8
        assertEquals(listOf(small, large), grid.getAdapter().items)
        leavesNoObserver(screen)
    }
}
