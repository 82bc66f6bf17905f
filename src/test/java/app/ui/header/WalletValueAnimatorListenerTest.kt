package app.ui.header

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallet header's count-up: each animation step writes the formatted value into the gold text. */
@RunWith(RobolectricTestRunner::class)
class WalletValueAnimatorListenerTest {

    @Test
    fun eachStepWritesTheFormattedValue() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wallet = CommonUserWalletView(activity)
        val animator = ValueAnimator.ofFloat(0f, 12.5f)
        animator.addUpdateListener(WalletValueAnimatorListener(wallet))
        animator.setCurrentFraction(1f)
        // the format pattern is hidden: FloatFormatter formats with the decoded prefix plus the digit count
        assertEquals(String.format("2", 12.5f), wallet.binding.goldText.text.toString())
    }
}
