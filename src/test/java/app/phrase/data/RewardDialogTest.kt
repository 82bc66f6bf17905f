package app.phrase.data

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.award.dialog.AwardDialogFragment
import app.feature.redpacket.ui.work.UpdateScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's gold award dialog: shown behind the wallet and network gate; it runs until its lottie hint. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogTest {

    @After
    fun reachable() {
        UpdateScheduler.updateEnabled = true
    }

    private fun showGold(): Pair<FragmentActivity, MutableList<Float>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rewarded = mutableListOf<Float>()
        RewardDialog().apply {
            listener = object : RewardDialog.RewardListener {
                override fun onReward(amount: Float) {
                    rewarded += amount
                }
            }
        }.showReward(1f, activity)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to rewarded
    }

    @Test
    fun theAwardDialogRunsUntilItsLottieHintWhoseAssetNameIsHidden() {
        val error = assertThrows(IllegalStateException::class.java) { showGold() }
        assertEquals("Unable to parse composition", error.message)
    }

    @Test
    fun withoutTheNetworkTheAwardDialogIsNotShown() {
        UpdateScheduler.updateEnabled = false
        val (activity, rewarded) = showGold()

        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertTrue(rewarded.isEmpty())
    }

    /** The reward button, tapped while no ad can be had, is enabled again once the ad fails, for another try. */
    @Test
    fun aFailedRewardAdLetsTheButtonBeTappedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RewardDialog().showReward(1f, activity)
        // the dialog stops at its lottie hint after its button is set up
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val award = activity.supportFragmentManager.fragments.filterIsInstance<AwardDialogFragment>().single()
        award.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(award.binding.actionButton.isEnabled)
    }
}
