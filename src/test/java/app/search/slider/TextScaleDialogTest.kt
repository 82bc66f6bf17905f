/*
 * Runs the text-size dialog in a bare AppCompat activity that holds one scaling text view. The
 * test checks that the bar opens at the shared zoom model's current level and that moving it
 * selects one step label. It then confirms and checks the zoom model's state, the view's resized
 * text and the closed dialog.
 */
package app.search.slider

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.zoom.viewmodel.ZoomViewModel
import com.tz.gg.kits.textscale.TextScaleTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The text-size dialog: its three-step bar sets the app's text scale, which the zoom views take. */
@RunWith(RobolectricTestRunner::class)
class TextScaleDialogTest {

    @Test
    fun largeStepScalesTheAppsTextAndConfirmCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val text = TextScaleTextView(activity).apply { setBaseTextSize(10f) }
        activity.setContentView(FrameLayout(activity).apply { addView(text) })
        val dialog = TextScaleDialog()
        dialog.show(activity.supportFragmentManager, null)
        // Idles the main looper so the dialog's fragment transaction runs and creates its views
        // before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = TextScaleDialog.getBinding(dialog)
        assertEquals(ZoomViewModel.instance.currentLevel(), binding.seekBar.progress)

        binding.seekBar.progress = 0
        assertTrue(binding.small.isSelected)
        binding.seekBar.progress = 2
        assertTrue(binding.large.isSelected)
        assertFalse(binding.small.isSelected || binding.medium.isSelected)
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, ZoomViewModel.instance.scaleState.value)
        val density = activity.resources.displayMetrics.scaledDensity
        // The expected size is base size times 1.3 times scaled density, so a density of 2 gives
        // 10 × 1.3 × 2 = 26 px.
        assertEquals(10f * 1.3f * density, text.textSize, 0.01f)
        assertNull(dialog.dialog)
    }
}
