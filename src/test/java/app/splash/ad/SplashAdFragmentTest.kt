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
import app.splash.databinding.TaskDataResponse
import app.splash2.SplashActivity
import app.ui.MainActivity
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdFragmentTest {

    /**
     * The default launch page adds the ad slot, which waits for the ad SDK's start (3 s after the app's start) and
     * then asks the facade for its splash ad: the facade's "no ad" error (-2) makes the page go on.
     */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        assertEquals(1, slots.size)
        assertTrue(slots[0].isRemoving || !slots[0].isAdded)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    /**
     * Once the ad SDK has started, a slot asks the facade for its splash ad at once: the facade's "no ad" error
     * reports state -2 and removes the slot. A shown ad whitens the background and hides the start-up picture; a
     * click reports -1, a close -3.
     */
    @Test
    fun slotReportsTheAdStatesToItsHost() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertTrue(AdInitializer.get().initResult.value!!.isSuccess())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val states = ArrayList<Int>()
        activity.supportFragmentManager.setFragmentResultListener(BtnInterfaceObserver.STATE, activity) { _, b ->
            states.add(b.getInt(BtnInterfaceObserver.CODE))
        }
        val slot = SplashAdFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, slot).commitNow()
        assertEquals(listOf(-2), states)

        val handler = StartupStateHandler<Any>(slot)
        handler.accept(AdSlot("", AdStatus.SHOW_SUCCESS, ""))
        val binding = slot.binding as TaskDataResponse
        assertEquals(android.graphics.Color.WHITE, (binding.bgView.background as ColorDrawable).color)
        assertEquals(View.GONE, binding.ivStartupAdImage.visibility)
        handler.accept(AdSlot("", AdStatus.CLICK, ""))
        handler.accept(AdSlot("", AdStatus.CLOSE, ""))
        assertEquals(listOf(-2, -1, -3), states)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!slot.isAdded)
    }
}
