/*
 * Feeds JSON replies and errors straight into the response and error consumers, then reads the
 * view model's state and progress relays. The timestamp decides the branch. A reply from today is
 * kept as it is, with progress taken from its total. A reply from two days back is replaced by
 * defaultState.
 */
package oo00O0oO.oo00oooO.o0oo0oo.oo00O0oO.o00Oo0O0.presenter

import com.google.gson.Gson
import lottery.bean.LotteryAward
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lottery state read back: today's is kept, another day's, an empty reply or an error give the fresh state. */
@RunWith(RobolectricTestRunner::class)
class PresenterConsumersTest {

    private fun award(timestamp: Long) =
        LotteryAward(current = 7, total = 12, timestamp = timestamp, items = mutableListOf(LotteryAward.AwardItem(1, 1, 5, true)))

    @Test
    fun todaysStateIsKeptAnotherDaysIsReset() {
        val model = PageViewModel()
        val today = award(System.currentTimeMillis())
        ResponseConsumer(model).accept(Gson().toJson(today))
        assertEquals(today, model.stateRelay.value)
        assertEquals(12, model.progressRelay.value)

        // Two days back is 2 × 86,400,000 ms before now, so it falls on another calendar day in
        // any time zone.
        ResponseConsumer(model).accept(Gson().toJson(award(System.currentTimeMillis() - 2 * 86_400_000L)))
        assertEquals(model.defaultState().items, model.stateRelay.value!!.items)
        assertEquals(15, model.stateRelay.value!!.total)
        // After the reset the total reads 15 while progress reads 30, so on this path the two
        // relays are not filled from the same number.
        assertEquals(30, model.progressRelay.value)
    }

    @Test
    fun anEmptyReplyOrAnErrorGivesTheFreshState() {
        val model = PageViewModel()
        // An empty reply takes the same fresh-state path and yields the three default items.
        ResponseConsumer(model).accept("")
        assertEquals(3, model.stateRelay.value!!.items.size)
        assertEquals(30, model.progressRelay.value)

        model.stateRelay.value = award(0)
        ErrorConsumer(model).accept(IllegalStateException("offline"))
        assertEquals(model.defaultState().items, model.stateRelay.value!!.items)
    }
}
