package app.permission2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.androiddata.AndroidDataActivity

@RunWith(RobolectricTestRunner::class)
class RouterNavigatorTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The navigator opens a route's screen through ARouter, the parameter under the (hidden, "") extra key. */
    @Test
    fun opensTheAndroidDataPromptByItsRoute() {
        RouterNavigator.navigateWithParam(activity, "/rp/androidData", "from-test")
        shadowOf(activity.mainLooper).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AndroidDataActivity::class.java.name, intent.component!!.className)
        assertEquals("from-test", intent.getStringExtra(""))
    }

    /** Its own routes are hidden strings (""), which ARouter refuses: this is where navigate stops. */
    @Test(expected = HandlerException::class)
    fun hiddenDefaultRouteIsRefused() {
        RouterNavigator.navigate(activity, "x")
    }

    /** Settings result: OK answers true; a failure opens the settings once more; a second failure answers false. */
    @Test
    fun retriesTheSettingsOnceThenGivesUp() {
        val answers = mutableListOf<Boolean>()
        PermissionSettingsHelper.retryCount = 0
        val retry = PermissionRetryCallback({ answers.add(it) }, activity)
        retry(Activity.RESULT_OK)
        assertEquals(listOf(true), answers)

        retry(Activity.RESULT_CANCELED)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(listOf(true, false), answers)
        assertFalse(shadowOf(activity).peekNextStartedActivityForResult() != null)
        assertTrue(PermissionSettingsHelper.retryCount >= 2)
    }
}
