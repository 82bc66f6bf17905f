package app.ad.task

import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A watched job that fails takes its entry out of the holder; a cancelled one leaves it. */
@RunWith(RobolectricTestRunner::class)
class CancelRemoverTest {

    @Test
    fun failureRemovesTheEntryCancellationKeepsIt() {
        val holder = ComponentHolder()
        val entry = ComponentHolder.Entry()
        holder.components.add(entry)

        CancelRemover(holder, entry).invoke(CancellationException())
        assertEquals(1, holder.components.size)

        CancelRemover(holder, entry).invoke(IllegalStateException())
        assertEquals(0, holder.components.size)
    }
}
