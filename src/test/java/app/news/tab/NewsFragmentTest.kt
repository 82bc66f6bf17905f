package app.news.tab

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callback2.SdkInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {

    /**
     * The Pangle news tab waits for the content SDK, which never starts here: it shows its loading view and asks
     * the SDK to start again on each failure, three times in all, and shows no news page.
     */
    @Test
    fun tabRetriesTheSdkStartThreeTimes() {
        SdkInitializer.initAttempts.set(0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, SdkInitializer.initAttempts.get())
        assertEquals(false, SdkInitializer.initResult.value)
        assertEquals(View.VISIBLE, fragment.binding.loadingPb.visibility)
        assertEquals(0, fragment.childFragmentManager.fragments.size)
    }
}
