package app.award.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.WeightedPicker
import app.lib.common.core.databinding.GiftBigDialogBinding
import app.settings.precision.model.SliderController
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The lottery wheel `/lottery/dial` stopping on a sector opens that sector's dialog (LotteryStateObserver → showReward). */
@RunWith(RobolectricTestRunner::class)
class LotterySectorDialogsTest {
    private val clock = TestScheduler()
    private lateinit var activity: FragmentActivity
    private lateinit var wheel: LotteryFragment
    private val wallet = SliderController.instance.liveData.value

    @Before
    fun holdTheCountDownClock() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { clock }
    }

    @After
    fun closeThePage() {
        activity.supportFragmentManager.beginTransaction().remove(wheel).commitNow()
        RxJavaPlugins.reset()
        // a gift is credited to the wallet: a full wallet would keep later tests' reward dialogs from showing
        SliderController.instance.liveData.value = wallet
    }

    private fun spinTo(amounts: IntRange, weight: Int) {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        wheel = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wheel).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java).spinResult.value =
            WeightedPicker<IntRange>().add(WeightedPicker.Item(amounts), weight).pick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** The gift sector (weight 25) shows the big gift "+X元", counts 4..1 s, and its close flies the coins. */
    @Test
    fun theGiftSectorShowsTheGiftWhichCountsDownAndClosesIntoTheCoinFlight() {
        spinTo(150..200, 25)
        val gift = activity.supportFragmentManager.fragments.filterIsInstance<GiftBigDialog>().single()
        val binding = gift.binding as GiftBigDialogBinding
        val amount = binding.amountText.text.toString()
        assertTrue(amount, amount.startsWith("+") && amount.endsWith("元"))
        assertTrue(amount, amount.removePrefix("+").removeSuffix("元").toFloat() in 150f..200f)

        clock.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("距离下次收益还有4秒", binding.labelView.text.toString())
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("距离下次收益还有1秒", binding.labelView.text.toString())

        assertEquals(View.GONE, wheel.binding.ivGold.visibility)
        binding.closeView.performClick()
        assertEquals(View.VISIBLE, wheel.binding.ivGold.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(gift.isAdded)
    }

    /**
     * The red-packet sector (weight 15) shows the offer; its button shows at the last tick of its 5 s count-down and
     * asks for the reward video, whose ad id is hidden: the load's error turns the count-down back on, the offer stays
     * open and the success dialog does not follow.
     */
    @Test
    fun theRedPacketSectorShowsTheOfferWhoseButtonAsksForTheVideo() {
        spinTo(60..70, 15)
        val offer = activity.supportFragmentManager.fragments.filterIsInstance<LotteryRedPacketFragment>().single()
        clock.triggerActions()
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, offer.binding.confirmButton.visibility)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, offer.binding.confirmButton.visibility)

        offer.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(offer.binding.countdown.isEnabled)
        assertTrue(offer.isAdded)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<RedPacketSuccessFragment>().isEmpty())
    }
}
