package com.tz.gg.zz.ul.style.plaque

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.R
import app.ads.dialog.AdDialogFragment
import app.download.model.Consumer
import com.tencent.mmkv.MMKV
import core.ui.kit.base.page.fragment.FragmentHostActivity
import flow.popup.model.FlowAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The flow's plaque page shows its step ads one after the other, then reports how many showed and closes. */
@RunWith(RobolectricTestRunner::class)
class AdPFragmentTest {

    private val counts = ArrayList<Int>()

    private val created = ArrayList<Fragment>()

    private fun show(config: FlowAdConfig): FragmentHostActivity {
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                created.add(f)
            }
        }, true)
        val activity = controller.setup().get()
        val page = AdPFragment.newInstance(config, Consumer<Int> { counts.add(it) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A flow without step ads skips all four steps: nothing showed, the page closes and turns the plaques off. */
    @Test
    fun flowWithoutStepAdsReportsNoneAndCloses() {
        val activity = show(FlowAdConfig(100, true))
        assertEquals(listOf(0), counts)
        assertTrue(activity.isFinishing)
        assertFalse(MMKV.defaultMMKV().decodeBool("adp_enabled", true))
    }

    /** A step with an ad shows its plaque; the ad facade's "no ad" (an error) ends the step, and with the last one the flow. */
    @Test
    fun stepWithAnAdEndsWhenItsPlaqueHasNoAd() {
        val activity = show(FlowAdConfig(100, true).apply { stepAd1 = "slot1" })
        assertEquals("slot1", created.filterIsInstance<AdDialogFragment>().single().args.adId)
        assertEquals(listOf(0), counts)
        assertTrue(activity.isFinishing)
    }
}
