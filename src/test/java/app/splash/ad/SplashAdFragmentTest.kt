package app.splash.ad

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ad.card.AdSlot
import app.ad.loader.AdInitializer
import app.download.model.Outcome
import app.splash.databinding.TaskDataResponse
import app.splash2.SplashActivity
import app.ui.MainActivity
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdFragmentTest {

    @After
    fun reset() {
        AdInitializer.get().initResult.value = Outcome(-1)
    }

    /** The default launch page adds the ad slot; with no ad SDK started the slot reports -3 and the page goes on. */
    @Test
    fun launchPageAddsTheAdSlotAndGoesOnWhenTheSlotHasNoAd() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val slots = ArrayList<Fragment>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: android.os.Bundle?) {
                    if (f is SplashAdFragment) slots.add(f)
                }
            }, true)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, slots.size)
        assertTrue(slots[0].isRemoving || !slots[0].isAdded)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Once the ad SDK started, the slot loads its splash ad through the facade, whose error reports no state; the
     * load's end reports state -1; a loaded ad whitens
     * the background and hides the start-up picture; a failed show reports -3 and removes the slot.
     */
    @Test
    fun slotReportsTheAdStatesToItsHost() {
        AdInitializer.get().initResult.value = Outcome(0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val states = ArrayList<Int>()
        activity.supportFragmentManager.setFragmentResultListener(BtnInterfaceObserver.STATE, activity) { _, b ->
            states.add(b.getInt(BtnInterfaceObserver.CODE))
        }
        val slot = SplashAdFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, slot).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), states)

        val handler = StartupStateHandler<Any>(slot)
        handler.accept(AdSlot("", AdStatus.LOAD_END, ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-1), states)
        handler.accept(AdSlot("", AdStatus.LOAD_SUCCESS, ""))
        val binding = slot.binding as TaskDataResponse
        assertEquals(android.graphics.Color.WHITE, (binding.bgView.background as ColorDrawable).color)
        assertEquals(View.GONE, binding.ivStartupAdImage.visibility)

        handler.accept(AdSlot("", AdStatus.SHOW_FAILED, ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-1, -3), states)
        assertTrue(!slot.isAdded)
    }
}
