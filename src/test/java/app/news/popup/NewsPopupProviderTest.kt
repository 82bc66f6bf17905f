package app.news.popup

import kotlinx.coroutines.runBlocking
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scene pop-ups through their common base: texts kept for the host, steps that write their results. */
@RunWith(RobolectricTestRunner::class)
class NewsPopupProviderTest {

    @Test
    fun providerGivesTheHostOneKeptItemAndItsSteps() {
        val popup = NewsPopupProvider3()
        val item = popup.currentItem()
        assertSame(item, popup.currentItem())
        assertEquals(15, item.placementId)
        assertEquals(512, item.flags)
        assertEquals(R.drawable.news_tp_pop_wifi, popup.iconRes())
        assertSame(popup.taskGroup(), popup.taskGroup())
        assertEquals(3, popup.taskGroup()!!.items!!.size)
    }

    @Test
    fun firstStepWritesItsResultIntoTheKeptItem() = runBlocking {
        val popup = NewsPopupProvider2()
        val item = popup.currentItem()
        assertTrue(popup.taskGroup()!!.items!![0].action())
        // the result line ends with the random 15..25 the step appends (its texts are hidden)
        assertTrue(item.negativeLabel.toString().matches(Regex(".*(1[5-9]|2[0-5])")))
        assertSame(item, popup.currentItem())
    }
}
