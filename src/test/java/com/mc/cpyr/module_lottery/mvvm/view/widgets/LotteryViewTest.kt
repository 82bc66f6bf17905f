/*
 * Checks LotteryView set as an activity's content view. The start test gives the wheel three
 * chances, clicks start and runs two seconds of virtual time. No listener event and an animValue
 * of 0 show that the wheel never turned. The stage test sets two award items, only the first
 * claimable, and clicks the first row's red packet button. The index listener must get position 0,
 * the item must stop being claimable and the rebound button must be disabled.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import lottery.bean.LotteryAward
import lottery.mvvm.listener.IndexListener
import lottery.mvvm.listener.LotteryTypeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The wheel widget: its start stops at the network check (the connectivity service name is hidden); a stage red
 * packet is claimed once.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryViewTest {

    /**
     * Each entry is "selected" or "reset" followed by the LotteryType, in the order the listener
     * received them.
     */
    private val events = mutableListOf<String>()

    private fun wheel(): LotteryView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return LotteryView(activity).also {
            activity.setContentView(it)
            it.lotteryAnimListener = object : LotteryTypeListener {
                override fun onTypeSelected(type: LotteryType) { events += "selected $type" }
                override fun onTypeReset(type: LotteryType) { events += "reset $type" }
            }
        }
    }

    @Test
    fun startStopsAtTheNetworkCheck() {
        val view = wheel()
        view.lotteryNum = 3

        view.binding.lotteryStartIv.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(events.isEmpty())
        assertEquals(0f, view.animValue)
    }

    @Test
    fun aStageRedPacketIsClaimedOnce() {
        val view = wheel()
        val picked = mutableListOf<Int>()
        view.itemAdapterOnClickListener = object : IndexListener {
            override fun onIndexSelected(position: Int) { picked += position }
        }
        view.stageItemData = mutableListOf(LotteryAward.AwardItem(1, 5, 5, true), LotteryAward.AwardItem(2, 3, 10, false))
        // Lets the stage RecyclerView lay out its rows, so getChildAt(0) exists before the button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val button = view.binding.stageRv.getChildAt(0).findViewById<View>(R.id.lottery_small_red_packet_btn)!!
        button.performClick()
        // Runs the work posted by the click so the row is rebound before its button is read again.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0), picked)
        assertFalse(view.stageItemData[0].claimable)
        assertFalse(view.binding.stageRv.getChildAt(0).findViewById<View>(R.id.lottery_small_red_packet_btn)!!.isEnabled)
    }
}
