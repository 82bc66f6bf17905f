package com.vellafen.module.cleanup.ui.point

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.model.ContentType
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The security points page, opened by its route: it lists what the device's check finds open. */
@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {

    /** No accessibility service and no (hidden) permission granted: two points, counted above the list. */
    @Test
    fun routeListsTheOpenSecurityPoints() {
        val page = ARouter.getInstance().build("/cl/fragment/point").navigation() as PointFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        val deadline = System.currentTimeMillis() + 5000
        while (page.mBinding.recyclerView.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val items = (page.mBinding.recyclerView.adapter as MultiTypeAdapter).items
        assertEquals(listOf(ContentType(""), ContentType("")), items)
        assertEquals("2", page.mBinding.countView.text.toString())
    }
}
