/*
 * Checks SdkInitializer.init under Robolectric through two fields the object keeps between calls:
 * initResult and the initAttempts counter. A normal start ends with a false result, while a
 * counter already at three leaves the result null.
 */
package app.callback2

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {

    /**
     * Both fields belong to the SdkInitializer object, so each test resets them to a null result
     * and zero attempts and does not depend on which test ran first.
     */
    @Before
    fun reset() {
        SdkInitializer.initResult.value = null
        SdkInitializer.initAttempts.set(0)
    }

    @Test
    fun theContentSdkReportsItsStartThroughTheListener() {
        SdkInitializer.init(ApplicationProvider.getApplicationContext())

        // the SDK is not in this build: its start fails, and SdkInitListener records that
        assertEquals(false, SdkInitializer.initResult.value)
    }

    @Test
    fun afterThreeAttemptsTheSdkIsNotStartedAgain() {
        SdkInitializer.initAttempts.set(3)

        SdkInitializer.init(ApplicationProvider.getApplicationContext())

        assertNull(SdkInitializer.initResult.value)
    }
}
