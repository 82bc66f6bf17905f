/*
 * Checks that a new slider value ends up as text in the wheel page's wallet view. The page is
 * added to a bare activity, and then the shared SliderController's live data is set. Three seconds
 * of looper time let the gold animation finish before the text is read.
 */
package lottery.mvvm.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.settings.precision.model.SliderController
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wheel page's gold animation (started by a new slider value) is shown in its wallet view by WalletGoldObserver. */
@RunWith(RobolectricTestRunner::class)
class WalletGoldObserverTest {

    @Test
    fun theAnimatedGoldEndsInTheWallet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        SliderController.instance.liveData.value = 12.5f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // The expected text is formatValue's own output, so the test does not tie itself to a
        // number format.
        assertEquals(SliderController.instance.formatValue(12.5f), fragment.binding.goldView.binding.goldText.text.toString())
    }
}
