package ad.cpu.feed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Baidu content feed source of one channel: its channel list, and a page load that the SDK answers. */
@RunWith(RobolectricTestRunner::class)
class CpuAdRequestTest {

    @Test
    fun channelsAreTheBuiltInListAndAPageLoadEndsWithTheSdkAnswer() {
        val source = CpuAdRequest("1022", ApplicationProvider.getApplicationContext(), "feed")
        assertEquals(12, source.fetchChannels().blockingFirst().size)
        val page = source.fetchItems(0, 10).test()
        shadowOf(Looper.getMainLooper()).idle()
        // the SDK stand-in has no content: the page load fails with its answer
        page.assertError { true }
        assertEquals(2, source.sessionHolder.value.requestState)
        assertEquals(1022, source.adTypeCode)
    }
}
