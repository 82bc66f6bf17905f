/*
 * Checks that Robolectric read the app's merged manifest and resources: the package name matches,
 * and the label resolves to the app_name string.
 */
package net.pqzandroidjqh.vtctsfun.cum

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSetupTest {

    @Test
    fun manifestAndResourcesAreRead() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("net.pqzandroidjqh.vtctsfun.cum", app.packageName)
        assertEquals(app.getString(R.string.app_name), app.packageManager.getApplicationLabel(app.applicationInfo))
    }
}
