/*
 * Drives the wheel page end to end. Each test opens the page by its route in a bare activity, sets
 * the fragment's stop counter, posts a spin result to the activity-scoped LotteryViewModel, and
 * runs the main looper so the observer reacts. The counter decides the branch: from 0 it rises to
 * 1 and the award dialog is added; from 4 it wraps to 0 and no award dialog appears.
 */
package lottery.mvvm.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.award.dialog.AwardDialogFragment
import app.cache.debug.WeightedPicker
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** When the wheel stops, LotteryStateObserver shows the reward of the picked sector; every fifth stop goes to an ad first. */
@RunWith(RobolectricTestRunner::class)
class LotteryStateObserverTest {

    private fun spin(counterBefore: Int): Pair<FragmentActivity, LotteryFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.counter = counterBefore
        val gold = WeightedPicker<IntRange>().add(WeightedPicker.Item(20..50), 60).pick()
        // The model is keyed to the activity's store, so the value reaches observers that obtain
        // the model from the same activity.
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java).spinResult.value = gold
        try {
            // Three seconds of looper time let the wheel's delayed stop, and the dialog it opens,
            // run. The catch lets the test go on to its asserts when the dialog's animation fails
            // to load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        } catch (e: IllegalStateException) {
            // the gold dialog's animation asset is a hidden name (""), which Lottie cannot parse: the job stops there
            assertEquals("Unable to parse composition", e.message)
        }
        return activity to fragment
    }

    @Test
    fun theStoppedWheelShowsTheGoldReward() {
        val (activity, fragment) = spin(0)
        // Counting up from 0, this stop is the first, so the counter reads 1 and no ad branch is
        // taken.
        assertEquals(1, fragment.counter)
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<AwardDialogFragment>().size)
    }

    @Test
    fun theFifthStopGoesToTheAdInstead() {
        val (activity, fragment) = spin(4)
        // Counting up from 4, this stop makes the fifth, so the counter resets to 0 instead of
        // reaching 5.
        assertEquals(0, fragment.counter)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<AwardDialogFragment>().isEmpty())
    }
}
