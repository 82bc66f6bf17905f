/*
 * Checks that on Android 11 or later, with no persisted tree grant, asking for access fails before
 * the answer callback ever runs.
 */
package app.storage.uri

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistedUriPermissionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Android 11 and later need the persisted tree grant; the grant page's route is hidden, which ARouter refuses
    @Test
    fun withoutGrantTheRequestGoesToTheHiddenRouteBeforeAnyAnswer() {
        assertTrue(isAndroidROrLater())
        assertFalse(hasPersistedUriPermission(context))
        val answers = ArrayList<Boolean>()
        // runCatching keeps the failure as a value, so the test can check it and the still-empty
        // answers together.
        val run = runCatching { requestPersistedAccess(context, "content://tree") { answers.add(it) } }
        assertTrue(run.isFailure)
        assertTrue(answers.isEmpty())
    }
}
