/*
 * Calls each AdCallback listener method once, in a fixed order, and compares the statuses its
 * lambda received with the expected list.
 */
package ad.status.callback

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reward/dialog callback turns each listener event into the status its caller receives. */
@RunWith(RobolectricTestRunner::class)
class AdCallbackTest {

    @Test
    fun listenerEventsBecomeStatuses() {
        val seen = mutableListOf<AdStatus>()
        val callback = AdCallback { seen.add(it) }
        callback.onLoadSuccess()
        callback.onClick()
        callback.onReward()
        callback.onClose()
        callback.onError("x")
        callback.onShow()
        // Six calls produce five statuses: the last call, onShow, adds none, and onError maps to
        // ERROR whatever its message.
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.CLICK, AdStatus.REWARD, AdStatus.CLOSE, AdStatus.ERROR), seen)
    }
}
