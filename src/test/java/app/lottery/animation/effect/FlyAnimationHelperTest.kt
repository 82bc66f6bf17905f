/*
 * Tests the wheel page's coin flight under Robolectric, where animations run only as far as the
 * test moves the main looper's clock. The first test attaches the routed wheel fragment to a bare
 * activity and records the root's children. It then calls flyCoins, finds the new children by set
 * difference, and moves the clock two seconds to check that the page returns to its recorded
 * children. The second test drives LotteryAnimator.animateGoldFlight on two plain views and logs
 * the order in which its callback hears start and end.
 */
package app.lottery.animation.effect

import android.animation.Animator
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wheel page's coin flight (LotteryFragment.flyCoins, run when its reward dialogs close), drawn by FlyAnimationHelper. */
@RunWith(RobolectricTestRunner::class)
class FlyAnimationHelperTest {

    /** flyCoins shows the start coin and adds 4 flying coins to the page; each leaves when it lands, then the start coin hides. */
    @Test
    fun fourCoinsFlyAndLeaveThePageWhenTheyLand() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wheel = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wheel).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = wheel.binding.rlRoot
        // Snapshot of the root's children before the flight, so the views flyCoins adds can be
        // told apart from the page's own.
        val before = (0 until root.childCount).map { root.getChildAt(it) }

        wheel.flyCoins()

        // Subtracting the snapshot as a set leaves only views that were not there before, in their
        // child order.
        val coins = (0 until root.childCount).map { root.getChildAt(it) } - before.toSet()
        assertEquals(4, coins.size)
        assertEquals(4, coins.filterIsInstance<ImageView>().size)
        assertEquals(View.VISIBLE, wheel.binding.ivGold.visibility)

        // Moves the paused looper's clock so every coin animator runs to its end and its end
        // handling removes the coin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // List equality checks the same views in the same order, not just the count.
        assertEquals(before, (0 until root.childCount).map { root.getChildAt(it) })
        assertEquals(View.GONE, wheel.binding.ivGold.visibility)
        // Removing the fragment lets its teardown run inside the test.
        activity.supportFragmentManager.beginTransaction().remove(wheel).commitNow()
    }

    /** The gold flight (LotteryAnimator) tells its callback when a coin starts and when it lands. */
    @Test
    fun goldFlightTellsItsCallbackOfStartAndLanding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { addView(View(activity)); addView(View(activity)) }
        activity.setContentView(container)
        val heard = mutableListOf<String>()
        LotteryAnimator.animateGoldFlight(container, container.getChildAt(0), container.getChildAt(1), 1,
            object : FlyAnimationHelper.AnimationCallback {
                override fun update(progress: Float) {}
                override fun onAnimationStart(animation: Animator?) { heard.add("start") }
                override fun onAnimationEnd(animation: Animator?) { heard.add("end") }
            })
        // One second of looper time is enough here for the single flight to start and land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Order matters: exactly one start, then exactly one end.
        assertEquals(listOf("start", "end"), heard)
    }
}
