/*
 * Binds two PriorityItem rows through a MultiTypeAdapter that hands them to DelayAdapter, then
 * reads each holder's DelayRowBinding. The test checks the status colour, the value text and
 * whether the spinner is visible. Both rows are bound by hand, so no RecyclerView layout is
 * involved.
 */
package app.cleanup.ui.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import app.cleanup.ui.ColorRes
import app.cleanup.ui.databinding.DelayRowBinding
import app.model.PriorityItem
import app.ui.base.BindingHolder
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayAdapterTest {

    /** A measured host shows its delay in the colour of its band; a host still measuring shows the spinner. */
    @Test
    fun delayRowsColourTheirBandAndSpinWhileMeasuring() {
        // A value of 40 with enabled 2 is the measured case; the assertion below expects it in the
        // green band.
        val measured = PriorityItem(0, "a", "a", 40).apply { enabled = 2 }
        // A value of -1 with enabled 1 is the still-measuring case; its status is expected to be
        // invisible and its spinner shown.
        val measuring = PriorityItem(0, "b", "b", -1).apply { enabled = 1 }
        val delays = DelayAdapter().apply { showDelayValue = true }
        val adapter = MultiTypeAdapter(listOf(measured, measuring))
        adapter.register(PriorityItem::class.java, delays)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())

        // Each holder is created for its position's view type and bound to that position, then
        // cast to BindingHolder to reach the generated row binding.
        val rows = (0..1).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position))
                .also { adapter.bindViewHolder(it, position) }.let { (it as BindingHolder).binding<DelayRowBinding>() }
        }
        // The expected colour is resolved from resources into an ARGB int, the same form
        // currentTextColor returns.
        val green = ResourcesCompat.getColor(parent.resources, ColorRes.green_60c48b, null)
        assertEquals(green, rows[0].status.currentTextColor)
        assertEquals("40", rows[0].value.text.toString())
        assertEquals(View.GONE, rows[0].progress.visibility)
        assertEquals(View.INVISIBLE, rows[1].status.visibility)
        assertEquals(View.VISIBLE, rows[1].progress.visibility)
    }
}
