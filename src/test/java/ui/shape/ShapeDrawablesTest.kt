/*
 * Checks createShapeDrawable under Robolectric. With nothing set it returns null and leaves the
 * counter unchanged. With a solid colour it returns a GradientDrawable whose corners are scaled by
 * display density, and it adds one to the counter. With only the start and end gradient colours
 * set, the drawable holds just those two colours.
 */
package ui.shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapeDrawablesTest {

    private val view = View(RuntimeEnvironment.getApplication())

    /**
     * Passes zero for every argument except the counter, the first radius and the solid colour, so
     * each test varies only what it checks.
     */
    private fun shape(count: IntHolder, radius: Float, solid: Int) = createShapeDrawable(
        view, count, radius, 0f, 0f, 0f, 0f, solid, 0, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0f, 0f, 0f
    )

    @Test
    fun aStateWithNothingSetMakesNoDrawableAndIsNotCounted() {
        val count = IntHolder(0)
        assertNull(shape(count, 0f, 0))
        assertEquals(0, count.value)
    }

    @Test
    fun aStateWithAColourMakesARoundedShapeInPixelsAndIsCounted() {
        val count = IntHolder(0)
        val drawable = shape(count, 4f, Color.RED) as GradientDrawable
        val density = view.resources.displayMetrics.density
        assertEquals(1, count.value)
        // At density 2.0, for example, a radius of 4 becomes 8 px at index 0.
        assertEquals(4f * density, drawable.cornerRadii!![0], 0.01f)
        assertTrue(drawable.color!!.defaultColor == Color.RED)
    }

    @Test
    fun aGradientWithoutACentreColourBlendsStartIntoEnd() {
        val drawable = createShapeDrawable(
            view, IntHolder(0), 0f, 0f, 0f, 0f, 0f, 0, 0, 0f, 0f, 0f, 0, 0, Color.RED, 0, Color.BLUE, 0f, 0f, 0f
        ) as GradientDrawable
        // The zero centre colour is left out, so the array has two entries, not three.
        assertTrue(drawable.colors!!.contentEquals(intArrayOf(Color.RED, Color.BLUE)))
    }
}
