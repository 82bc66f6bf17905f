package ui.androiddata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AndroidDataActivityTest {

    /**
     * The prompt sets its layout, then parses its highlight colour, a hidden string (""): Color.parseColor refuses
     * it (an empty name fails at its first character), which is where the screen stops.
     */
    @Test
    fun stopsAtTheHiddenHighlightColour() {
        val controller: ActivityController<AndroidDataActivity> = Robolectric.buildActivity(AndroidDataActivity::class.java)
        val error = runCatching { controller.create() }.exceptionOrNull()
        assertEquals("parseColor", error!!.stackTrace.first { it.className == "android.graphics.Color" }.methodName)
        assertNotNull(controller.get().findViewById(app.base.androiddata.R.id.desc))
    }
}
