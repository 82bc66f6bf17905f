/*
 * Opens the Wi-Fi detail page through its router path with an access point in its arguments, hosts
 * it in a bare activity, and checks its rows and what its connect button opens. The two access
 * points differ only in their two boolean arguments, both false in the first test and both true in
 * the second. That difference alone switches the button from the password dialog to the forget
 * dialog.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.home.wifi.repo.model.WifiConfig
import app.network.receiver.WifiApInfo
import app.ui.passwordinput.WifiDialog
import app.ui.passwordinput.WifiPasswordDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi detail page, opened by its route with the access point in its arguments (under the hidden key). */
@RunWith(RobolectricTestRunner::class)
class WifiDetailFragmentTest {

    private fun open(info: WifiApInfo): Pair<FragmentActivity, WifiDetailFragment> {
        val page = ARouter.getInstance().build("/wifi/fragment/detail").withParcelable("", info).navigation()
            as WifiDetailFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the page's view and binding exist before the
        // looper is drained and before the tests read mBinding.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to page
    }

    /** Name, signal and security rows, each showing its value; connect asks for the password. */
    @Test
    fun showsItsRowsAndConnectAsksForThePassword() {
        val (activity, page) = open(WifiApInfo("home", "00:11", -50, false, false, "[WPA2-PSK]"))
        val adapter = page.mBinding.recyclerView.adapter as MultiTypeAdapter
        assertEquals(listOf(1, 2, 3), adapter.items.map { (it as WifiConfig).type })
        // The first row's password field holds the access point's name.
        assertEquals("home", (adapter.items[0] as WifiConfig).password)
        // Measuring with a zero spec and laying out a 1080 by 1920 box makes the list create its
        // row views; without it getChildAt(0) would return null.
        val rows = page.mBinding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("home", rows.getChildAt(0).findViewById<TextView>(app.home.wifi.R.id.item_value).text.toString())

        page.mBinding.connectButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is WifiPasswordDialogFragment })
    }

    /** For the connected network the button opens the dialog that forgets it. */
    @Test
    fun connectedNetworkOpensTheForgetDialog() {
        val (activity, page) = open(WifiApInfo("home", "00:11", -50, true, true, "[WPA2-PSK]"))
        page.mBinding.connectButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is WifiDialog })
    }
}
