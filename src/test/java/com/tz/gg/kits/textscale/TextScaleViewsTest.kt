/*
 * Checks that text sizes follow a base size: the two scale views get a base of 10 and are
 * compared, once placed in the activity, with base times the zoom view model's current scale times
 * the screen's scaled density; the news tab is built from an attribute set and read back.
 */
package com.tz.gg.kits.textscale

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.vellafen.apiimpl.news.widget.NewsTabView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The zoom views follow the app's text scale once attached. */
@RunWith(RobolectricTestRunner::class)
class TextScaleViewsTest {

    @Test
    fun attachedViewsTakeTheScaledSize() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val text = TextScaleTextView(activity)
        val button = TextScaleButton(activity)
        text.setBaseTextSize(10f)
        button.setBaseTextSize(10f)
        // The views are given their base size first and attached only afterwards, so the sizes
        // checked below come from attaching.
        activity.setContentView(FrameLayout(activity).apply { addView(text); addView(button) })
        // Read after attaching, so the expectation uses whatever scale is current; e.g. scale 1.0
        // and density 2.0 turn a base of 10 into 20 px.
        val scale = app.zoom.viewmodel.ZoomViewModel.instance.scale.value!!
        val density = activity.resources.displayMetrics.scaledDensity
        assertEquals(10f * scale * density, text.textSize, 0.01f)
        assertEquals(10f * scale * density, button.textSize, 0.01f)
    }

    /** A news tab inflated with attributes keeps them: its text and its base size. */
    @Test
    fun newsTabTakesItsLayoutAttributes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "News")
            .addAttribute(android.R.attr.textSize, "20px").build()
        val tab = NewsTabView(activity, attrs)
        assertEquals("News", tab.text.toString())
        // A size given in px has no density factor, so the base size stays 20.
        assertEquals(20f, tab.tabDelegate.baseTextSize, 0.01f)
    }
}
