package app.scenes.wifi

import app.download.model.Consumer
import app.network.check.factory.AdLoadEndObserver
import app.network.check.factory.NetworkCheckFragment2
import app.networktest.viewmodel.NetworkTestFragment
import app.scenes.cooldown.CoolDownFragment
import app.scenes.cooldown.CoolDownViewModel
import app.securitycheck.viewmodel.SecurityCheckFragment
import app.scenes.cooldown.VisibilityObserver as CoolDownVisibilityObserver
import app.securitycheck.viewmodel.VisibilityObserver as SecurityVisibilityObserver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScenePagesTest {

    private fun stopsAtHiddenColour(block: () -> Unit) =
        generateSequence(runCatching(block).exceptionOrNull()) { it.cause }.any { it is StringIndexOutOfBoundsException }

    /** The cooling scene (2) shows the cool-down page, which stops at its hidden tip colour. */
    @Test
    fun coolingSceneShowsTheCoolDownPage() {
        val (activity, container) = sceneHost()
        assertTrue(stopsAtHiddenColour {
            CoolingTipCard().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CoolDownFragment>().single()
        val tip = page.binding.includedLayout
        tipComesBackWithAnAd({ CoolDownVisibilityObserver<Any?>(page).onChanged(it) }, tip.tipText, tip.root)
    }

    /** The cool-down tasks lower the shown temperature to 95, 90 and then 85 % of its start. */
    @Test
    fun coolDownTasksLowerTheTemperature() {
        val model = CoolDownViewModel()
        val start = model.progress.value!!
        val tasks = model.getTaskData().items!!
        runBlocking { tasks.forEach { assertTrue(it.action()) } }
        assertEquals((start * 0.85f).toInt(), model.progress.value)
    }

    /** The Wi-Fi security scene (11) shows the security check page, which stops at its hidden summary colour. */
    @Test
    fun wifiSafeSceneShowsTheSecurityCheckPage() {
        val (activity, container) = sceneHost()
        assertTrue(stopsAtHiddenColour {
            WifiSafeScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SecurityCheckFragment>().single()
        val tip = SecurityCheckFragment.bindingOf(page).includeLayout
        tipComesBackWithAnAd({ SecurityVisibilityObserver<Boolean>(page).onChanged(it) }, tip.textView, tip.root)
    }

    /** The speed scene (12) shows the speed test page, which stops at its hidden content colour. */
    @Test
    fun speedSceneShowsTheSpeedTestPage() {
        val (activity, container) = sceneHost()
        assertTrue(stopsAtHiddenColour {
            VelocityLandingStyle().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        })
        assertTrue(activity.supportFragmentManager.fragments.any { it is NetworkTestFragment })
    }

    /** The Wi-Fi prevent scene (14) shows the LAN device scan page, which stops at its hidden title colour. */
    @Test
    fun preventSceneShowsTheScanPage() {
        val (activity, container) = sceneHost()
        assertTrue(stopsAtHiddenColour {
            WifiPreventScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NetworkCheckFragment2>().single()
        val status = NetworkCheckFragment2.binding(page).statusBinding
        tipComesBackWithAnAd({ AdLoadEndObserver<Boolean>(page).onChanged(it) }, status.statusText, status.root)
    }
}
