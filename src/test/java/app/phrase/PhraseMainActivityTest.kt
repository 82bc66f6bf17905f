/*
 * Opens the idiom game through ARouter and checks that the started intent names
 * PhraseMainActivity. Building that activity then throws ARouter's HandlerException, which comes
 * from the game's own page navigation during setup.
 */
package app.phrase

import android.app.Application
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The idiom game's entry (route /phrase/main): it opens, then asks ARouter for its page at a hidden path (""). */
@RunWith(RobolectricTestRunner::class)
class PhraseMainActivityTest {

    @Test
    fun routeOpensTheGameWhichStopsAtItsHiddenPageRoute() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/phrase/main").navigation(app)
        // Read straight after navigation, with no looper idle needed for the start to be recorded.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PhraseMainActivity::class.java.name, intent.component!!.className)

        assertThrows(HandlerException::class.java) {
            // The exception escapes from the lifecycle calls inside setup(), so assertThrows
            // catches it there.
            Robolectric.buildActivity(PhraseMainActivity::class.java, intent).setup()
        }
    }
}
