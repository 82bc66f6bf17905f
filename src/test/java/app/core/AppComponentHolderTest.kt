/*
 * Installs the test Application into AppComponentHolder and checks four things. The holder's
 * baseAppComponent, the top-level baseAppComponent and ComponentHolder all reach that one
 * application. The shared Gson writes a map as compact JSON. The component reports the activity
 * that Robolectric has just set up.
 */
package app.core

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.base.core.baseAppComponent
import app.core.di.holder.ComponentHolder

@RunWith(RobolectricTestRunner::class)
class AppComponentHolderTest {

    @Test
    fun aliasesReachTheInstalledApplication() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppComponentHolder.install(app)

        assertSame(app, AppComponentHolder.baseAppComponent.context())
        assertSame(AppComponentHolder.baseAppComponent.context(), baseAppComponent.context())
        assertSame(app, ComponentHolder.baseAppComponent.application)
        assertEquals("{\"a\":1}", baseAppComponent.gson().toJson(mapOf("a" to 1)))

        // After setup() the activity has gone through create, start and resume, so activity() is
        // read only after that.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, AppComponentHolder.baseAppComponent.activity())
    }
}
