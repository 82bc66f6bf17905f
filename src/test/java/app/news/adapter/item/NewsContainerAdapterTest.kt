/*
 * Tests the ad container row of the news list. A one-item MultiTypeAdapter holds a GuideKey, and
 * NewsContainerAdapter is registered for Any, so it handles that row. Laying the list out in a
 * bare activity binds the row, and every ad result passed to the Consumer is collected. AdResult
 * is app.ad.card.AdSlot, wrapping the separate ad.group.entry.AdSlot.
 */
package app.news.adapter.item

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.card.AdSlot as AdResult
import app.download.model.Consumer
import app.guide.key.GuideKey
import app.news.feed.main.R
import ad.group.entry.AdSlot
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The news list's ad container row: binding it asks the ad loader for its slot; no ad SDK answers here. */
@RunWith(RobolectricTestRunner::class)
class NewsContainerAdapterTest {

    @Test
    fun aContainerRowAsksForItsAdAndHearsNoAd() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = ArrayList<AdResult<AdSlot>>()
        val row = GuideKey("news_feed_slot", null)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = MultiTypeAdapter(listOf<Any>(row)).apply {
            // Registering for Any makes this binder take every item, including the GuideKey.
            register(Any::class.java, NewsContainerAdapter(activity, Consumer { results.add(it) }))
        }
        activity.setContentView(list)
        list.measure(1080, 1920)
        // Layout gives the list a size, so child 0 is created and bound, which starts the ad
        // request.
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        val container = list.getChildAt(0) as FrameLayout
        assertEquals(R.id.news_container_layout, container.id)
        // single() also requires that exactly one result arrived; with no ad SDK answering, its
        // status is ERROR.
        assertEquals(AdStatus.ERROR, results.single().status)
        // The result carries the slot id taken from the row's GuideKey.
        assertEquals("news_feed_slot", results.single().slotId.adUnitId)
        // After the failed load, the row's listener stays null.
        assertNull(row.listener)
    }
}
