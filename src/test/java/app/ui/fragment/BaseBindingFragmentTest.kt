/*
 * Checks that BaseBindingFragment defers initData until the fragment is first shown, and does not
 * repeat it when the same view is hidden and shown again.
 */
package app.ui.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {

    class WalletPage : BaseBindingFragment<CommonUserWalletViewBinding>() {
        var loads = 0
        override fun getLayoutId() = R.layout.libcommon_view_user_wallet
        override fun initData() { loads++ }
    }

    @Test
    fun dataLoadsOnceThePageIsShownAndOnlyOncePerView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = WalletPage()
        val fm = activity.supportFragmentManager
        // The page is added and hidden in one transaction, so it is never visible; even after the
        // looper drains, no load has happened.
        fm.beginTransaction().add(android.R.id.content, page).hide(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.loads)

        fm.beginTransaction().show(page).commitNow()
        assertEquals(1, page.loads)

        // A second hide/show cycle reuses the same view, so the count stays at 1.
        fm.beginTransaction().hide(page).commitNow()
        fm.beginTransaction().show(page).commitNow()
        assertEquals(1, page.loads)
    }
}
