package app.lockscreen

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.charging.anim.ChargeAnimFragment
import app.launch.tasks.LockScreenHub
import app.lottie.strings.XorStrings
import app.lock.screen.charge.core.databinding.ChargeAnimBinding
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The charging page on its lock-screen host: the battery level as its percent, settings popup, exit dialog. */
@RunWith(RobolectricTestRunner::class)
class ChargeAnimActivityTest {

    @Test
    fun chargingPageShowsThePercentAndItsExitClosesTheScreen() {
        val activity = Robolectric.buildActivity(ChargeAnimActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single() as ChargeAnimFragment
        val binding = page.binding as ChargeAnimBinding

        // each battery level that the lock screen's watch hears shows as the percent, with the wave
        for (level in listOf(30, 80)) {
            // the action and extra names are hidden (empty)
            activity.sendBroadcast(Intent(XorStrings.updateAction()).putExtra(XorStrings.valueExtra(), level))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("$level%", binding.percentText.text.toString())
        }
        assertEquals(View.VISIBLE, binding.animationView.visibility)

        // the settings button opens the popup; its close item asks, and Yes closes the lock screen
        binding.imageView.performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<TextView>(R.id.pw_item_close_news).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LockScreenHub.lockScreenEnabled)
        assertTrue(activity.isFinishing)
        LockScreenHub.lockScreenEnabled = true
    }
}
