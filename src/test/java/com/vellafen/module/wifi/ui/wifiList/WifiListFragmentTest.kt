/*
 * Opens the Wi-Fi list page through its router path, hosts it, and feeds two access points through
 * the shared network data to check the rows and the dialogs they open. openList attaches the page,
 * then posts the list, drains the main looper and lays the list out, so each test can read child
 * views directly. The adapter puts one ConnectInfo header ahead of the access points, so child 1
 * is the saved network's row and child 2 the current one's. Dialogs are found by type among the
 * activity's fragments.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.connecting.viewmodel.WifiConnectingDialog
import app.home.wifi.repo.model.ConnectInfo2
import app.network.receiver.NetworkData
import app.network.receiver.WifiApInfo
import app.ui.passwordinput.WifiMenuDialogFragment
import app.ui.passwordinput.WifiPasswordDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.wifi.R
import com.vellafen.sceneslib.manager.network.ConnectInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi list page, opened by its route: its rows open the menu dialog or the connecting dialog. */
@RunWith(RobolectricTestRunner::class)
class WifiListFragmentTest {

    private val saved = WifiApInfo("home", "00:11", -50, false, true, "[WPA2-PSK]")
    private val current = WifiApInfo("cafe", "00:22", -60, true, false, "")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openList(): Pair<FragmentActivity, RecyclerView> {
        val page = ARouter.getInstance().build("/wifi/fragment/wifi_list").navigation() as WifiListFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        // Posted after the page is attached, so its observer is already registered and receives
        // both entries when the looper is drained.
        NetworkData.INSTANCE.wifiInfoList.value = listOf(saved, current)
        idle()
        val list = page.mBinding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    /**
     * Returns the first attached fragment of the given type, or null when there is none.
     */
    private fun <T> dialog(activity: FragmentActivity, type: Class<T>): T? =
        activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /** Each access point's row shows its name. */
    @Test
    fun rowsShowTheAccessPointNames() {
        val (_, list) = openList()
        idle()
        // Children 1 and 2, because child 0 is the header row.
        assertEquals(listOf("home", "cafe"), (1..2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
    }

    /** Below the current connection, the "more" button of an access point opens its menu; its password cell opens the password dialog. */
    @Test
    fun moreOpensTheMenuWhosePasswordCellAsksForThePassword() {
        val (activity, list) = openList()
        val rows = (list.adapter as MultiTypeAdapter).items
        assertTrue(rows[0] is ConnectInfo)
        assertEquals(listOf(saved, current), rows.drop(1))

        list.getChildAt(1).findViewById<View>(R.id.item_wifi_info_more_iv)!!.performClick()
        idle()
        val menu = dialog(activity, WifiMenuDialogFragment::class.java)!!
        val cells = menu.view!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The menu for the saved network holds three cells in this order; the first, type 1008, is
        // the one clicked below.
        assertEquals(listOf(1008, 11, 1005), (cells.adapter as MultiTypeAdapter).items.map { (it as ConnectInfo2).type })

        cells.measure(0, 0)
        cells.layout(0, 0, 1080, 400)
        cells.getChildAt(0).performClick()
        idle()
        assertTrue(dialog(activity, WifiPasswordDialogFragment::class.java) != null)
        // Opening the password dialog also removes the menu.
        assertTrue(dialog(activity, WifiMenuDialogFragment::class.java) == null)
    }

    /**
     * The current network without a saved configuration opens the connecting dialog, which closes at once: its two
     * argument keys are hidden alike, so the password put after the access point takes its place.
     */
    @Test
    fun currentNetworkOpensTheConnectingDialog() {
        val (activity, list) = openList()
        val created = mutableListOf<Fragment>()
        // Records every fragment created in the activity's own manager (nested ones are left out,
        // as recursive is false), since the connecting dialog is gone again by the time the looper
        // is drained.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                created.add(f)
            }
        }, false)
        list.getChildAt(2).performClick()
        idle()
        // single() also fails if the click created more than one fragment.
        assertTrue(created.single() is WifiConnectingDialog)
        assertTrue(dialog(activity, WifiConnectingDialog::class.java) == null)
    }
}
