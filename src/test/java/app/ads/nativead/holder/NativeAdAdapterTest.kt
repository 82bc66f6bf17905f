package app.ads.nativead.holder

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.download.model.Consumer
import app.guide.key.GuideKey
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdAdapterTest {

    /** A list's ad row, bound through the list adapter, asks the ad facade for its slot's ad; no ad comes, and the row's status consumer hears the failure. */
    @Test
    fun adRowAsksForItsSlotAndReportsTheFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = ArrayList<AdStatus>()
        val adapter = MultiTypeAdapter()
        adapter.register(GuideKey::class, NativeAdAdapter(activity, object : Consumer<AdStatus> {
            override fun accept(t: AdStatus) {
                statuses.add(t)
            }
        }))
        adapter.items = listOf(GuideKey("slot", null))
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }
}
