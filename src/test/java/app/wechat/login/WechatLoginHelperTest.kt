package app.wechat.login

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.debug.EventDispatcher
import app.common.api.event.EventListener
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WechatLoginHelperTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * WeChat sign-in asks its OAuth URL, which is hidden (""): the request fails, the error consumer reports -105
     * to the sign-in callback, which tracks the failure event, and no user reaches the result LiveData.
     */
    @Test
    fun loginStopsAtItsHiddenUrlAndReportsTheFailure() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val events = mutableListOf<String>()
        EventDispatcher.addListener(object : EventListener {
            override fun trackEvent(eventName: String) {
                events.add(eventName)
            }

            override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {}
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        WechatLoginHelper.instance.login(activity, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, events.size)
        assertNull(WechatLoginHelper.instance.resultLiveData.value)
    }
}
