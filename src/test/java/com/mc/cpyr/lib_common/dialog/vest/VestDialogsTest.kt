/*
 * Checks that each of four ARouter routes builds exactly the expected cornucopia DialogFragment
 * class, and that showing it throws StringIndexOutOfBoundsException from inside Color.parseColor.
 * openAndShow turns updates on, builds a resumed FragmentActivity to host the dialog and navigates
 * with a Bundle that carries one float. The test checks the stack trace rather than the message,
 * so the same exception thrown from anywhere else fails.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.feature.redpacket.ui.work.UpdateScheduler
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * lib_common's cornucopia dialogs, each opened by its ARouter route: each runs until it parses its highlight
 * colour, whose hidden string ("") Color.parseColor cannot read.
 */
@RunWith(RobolectricTestRunner::class)
class VestDialogsTest {

    /**
     * javaClass is compared with equals, so a subclass of the expected dialog would fail the
     * check.
     */
    private fun openAndShow(path: String, type: Class<*>) {
        UpdateScheduler.updateEnabled = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build(path).with(Bundle().apply { putFloat("", 3f) }).navigation() as DialogFragment
        assertEquals(type, dialog.javaClass)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, "dialog")
            // show only commits a fragment transaction; idling the main looper runs that
            // transaction and the dialog's view creation inside the assertThrows block.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" })
    }

    @Test
    fun awardDialogStopsAtItsHiddenColour() = openAndShow("/libcommon/cornucopia/fm/award", AwardDialog::class.java)

    @Test
    fun redPacketDialogStopsAtItsHiddenColour() =
        openAndShow("/libcommon/cornucopia/fm/red_packet_award/dialog", RedPacketDialog::class.java)

    @Test
    fun moneyTaskDialogStopsAtItsHiddenColour() =
        openAndShow("/libcommon/cornucopia/fm/video/dialog", MoneyTaskDialog::class.java)

    @Test
    fun withdrawDialogStopsAtItsHiddenColour() = openAndShow("/cornucopia/fmt/withdraw", WithdrawCashDialog::class.java)
}
