package app.mirorio.fragment.lambda

import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.popup.GiftBagDialog
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MirorioLambdasTest {

    @Test
    fun closingTheGiftBagPopupShowsTheCardAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val image = home.binding.content.image
        image.isVisible = false

        // a gift bag won: the page opens its popup; the card stays hidden while it is open
        home.viewModel_.giftBagTotal.value = 1f
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.supportFragmentManager.fragments.filterIsInstance<GiftBagDialog>().single()
        assertFalse(image.isVisible)

        // closing it hands its result to FragmentRefreshLambda, which shows the card
        popup.close(-1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(image.isVisible)
    }
}
