/*
 * Feeds fixed status sequences, each ending in null, to AdStatusListener and to an
 * AdStatusObserver subclass, and records what each one runs.
 */
package ad.h5.click

import ad.group.entry.AdStatusObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entry-list ads: the status listener runs its action when the ad closes or fails; the observer dispatches by status. */
@RunWith(RobolectricTestRunner::class)
class AdStatusListenerTest {

    @Test
    fun actionRunsOnCloseOrErrorOnly() {
        var runs = 0
        // The lambda counts each run of the action.
        val listener = AdStatusListener { runs++ }
        listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.CLOSE, AdStatus.ERROR, null).forEach { listener.accept(it) }
        // Of the six inputs only CLOSE and ERROR trigger the action; LOAD_SUCCESS, SHOW_SUCCESS,
        // CLICK and null do not.
        assertEquals(2, runs)
    }

    @Test
    fun observerDispatchesLoadShowAndClick() {
        val calls = mutableListOf<String>()
        val observer = object : AdStatusObserver() {
            override fun onLoading() { calls.add("loading") }
            override fun onLoaded() { calls.add("loaded") }
            override fun onShown() { calls.add("shown") }
            override fun onClicked() { calls.add("clicked") }
        }
        listOf(AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.ERROR, null).forEach { observer.onChanged(it) }
        // ERROR and null add nothing here, so each of the four hooks appears once, in the order
        // its status was sent.
        assertEquals(listOf("loading", "loaded", "shown", "clicked"), calls)
    }
}
