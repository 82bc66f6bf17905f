/*
 * Opens LotteryFragment through its ARouter route inside a resumed FragmentActivity. The start
 * test stores lottery info in MMKV before opening. The residue view then shows 12 automatic
 * chances with the switch off. Clicking start toasts the network error string, and the count stays
 * at 12 with no spin result. The switch test clicks the auto-spin switch and reads the flag back
 * through a newly built view model.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.storage.kv.MmkvHelper
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The lottery wheel (route /lottery/dial) shows the stored chances; its start stops at the network check, whose
 * connectivity service name is hidden (""), so it toasts "no network" and spends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    /**
     * Commits synchronously and then idles the main looper so the fragment's posted setup has run.
     * It then takes the LotteryViewModel from the activity's ViewModelProvider.
     */
    private fun open(): Pair<LotteryFragment, LotteryViewModel> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }

    @Test
    fun routeOpensTheWheelWhoseStartStopsAtTheNetworkCheck() {
        // Written before open() so the fragment finds it as it loads; autoNum 12 is the count that
        // must remain after the failed start.
        MmkvHelper.getInstance().mmkv.encode("lottery_info", """{"totalNum":30,"autoNum":12,"autoLottery":false,"prizeList":[]}""")
        val (fragment, model) = open()
        assertEquals(12, fragment.binding.content.residueView.autoNum)
        assertFalse(fragment.binding.content.residueView.switchView.isChecked)

        fragment.binding.content.ivStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val toast = ShadowToast.getLatestToast().view as TextView
        assertEquals(fragment.getString(R.string.network_cnn_err), toast.text.toString())
        assertEquals(12, model.residueCount.value)
        assertNull(model.spinResult.value)
    }

    @Test
    fun theAutoSpinSwitchIsStored() {
        val (fragment, _) = open()

        fragment.binding.content.residueView.switchView.performClick()

        // A newly built LotteryViewModel is read here rather than the activity's, so the flag
        // checked is the one it loads, not the fragment's in-memory state.
        assertFalse(LotteryViewModel().lotteryInfo.value!!.autoLottery)
    }
}
