package app.envelopetest.observers

import android.view.View
import app.download.model.Consumer
import app.scenes.wifi.RedPacketScene
import app.scenes.wifi.sceneHost
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The envelope page's ad-loaded observer: its page (red packet scene) stops at the hidden title colour before
 *  initView registers it, so it is driven on that page here. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeVisibilityObserverTest {

    /** A loaded ad lets the apps be tapped and shows the tip; a lost one hides a shown tip. */
    @Test
    fun adStateShowsAndHidesTheTip() {
        val (activity, container) = sceneHost()
        runCatching {
            RedPacketScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<EnvelopeTestFragment>().single()
        val tip = EnvelopeTestFragment.bindingOf(page).tvTip
        val observer = EnvelopeVisibilityObserver(page)
        observer.onChanged(true)
        assertTrue(page.envelopeViewModel.request)
        assertEquals(View.VISIBLE, tip.visibility)
        observer.onChanged(false)
        assertEquals(View.INVISIBLE, tip.visibility)
    }
}
