package com.mc.cpyr.module_mirorio

import android.app.Application
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.core.AppComponentHolder
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MirorioFragmentTest {

    /** The home page added to an activity directly (its route from the main screen is hidden). */
    private fun show(): MirorioFragment {
        AppComponentHolder.install(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun itsViewsAreInflatedAndBound() {
        val fragment = show()
        val content = fragment.binding.content
        assertSame(fragment.requireView().findViewById(R.id.scratch_button), content.scratchButton)
        assertTrue(fragment.binding.toolbar.getCoinView().isAttachedToWindow)
        assertSame(fragment.viewModel_, content.viewModel)
        // the view model's 26 winner lines reach the marquee
        assertEquals(26, content.marquee.messages.size)
    }

    /** The card shows at the scratch button's first layout; a later relayout does not start it again. */
    @Test
    fun theCardShowsOnceAtTheFirstLayout() {
        val content = show().binding.content
        assertTrue(content.image.isVisible)
        content.image.isVisible = false
        val button = content.scratchButton
        button.layout(button.left, button.top, button.right + 10, button.bottom)
        assertFalse(content.image.isVisible)
    }

    @Test
    fun theScratchButtonIsDisabledWhileTheCardAnimationPlays() {
        val fragment = show()
        val content = fragment.binding.content
        val card = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"ddd":0,"assets":[],"layers":[]}"""
        content.lottie.setComposition(LottieCompositionFactory.fromJsonStringSync(card, "card").value!!)

        // Robolectric keeps the window GONE, so the card's drawable is made visible as it is on screen
        content.lottie.drawable.setVisible(true, false)
        content.lottie.playAnimation()
        assertFalse(content.scratchButton.isEnabled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(content.scratchButton.isEnabled)
        assertEquals(1, fragment.viewModel_.pendingCount)
    }
}
