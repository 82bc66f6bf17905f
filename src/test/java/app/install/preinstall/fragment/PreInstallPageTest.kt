package app.install.preinstall.fragment

import ad.reward.internal.handlers.AdSplashViewModel
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.download.model.BiConsumer
import app.install.core.feature.scenes.model.types.AppInstallScene
import app.library.model.AppShortcut
import app.library.model.DialogItem
import app.news.BaseTabProvider
import app.news.popup.TabController
import com.airbnb.lottie.LottieTask
import flow.popup.model.FlowAdConfig
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pre-install page a scene pop-up about apps shows: the apps or the app it found, and the user's go-ahead. */
@RunWith(RobolectricTestRunner::class)
class PreInstallPageTest {

    private fun app(label: String) = AppShortcut(label, label, "com.example.$label", 0L, null, 0L, "")

    private class InstallPopup : AppInstallScene() {
        override fun iconRes() = 0
        override fun createConfig() = DialogItem(1, "Just installed", "", "", "Clean up", "", "Its leftovers", "", "")
    }

    private class AppsPopup : TabController() {
        override fun iconRes() = 0
        override fun createConfig() = DialogItem(2, "Unused apps", "Five found", "", "Uninstall", "", "", "", "")
    }

    private fun show(config: BaseTabProvider, results: MutableList<Boolean>): ScenesPreFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(AdSplashViewModel::class.java).apply {
            this.config = config
            adInfo = FlowAdConfig(1, true)
        }
        val page = ScenesPreFragment.newInstance(object : BiConsumer<Fragment, Boolean> {
            override fun accept(t: Fragment, u: Boolean) {
                results.add(u)
            }
        })
        // the finger guide's animation name is hidden (""): Lottie reports it unparsable, where the guide stops
        val lottie = LottieTask.EXECUTOR
        val loads = mutableListOf<Runnable>()
        LottieTask.EXECUTOR = Executor { loads.add(it) }
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            runCatching { loads.forEach { it.run() } }
        } finally {
            LottieTask.EXECUTOR = lottie
        }
        return page
    }

    // a new install: the page shows the pop-up's texts and the app; its button hands back "go on", once
    @Test
    fun installPageShowsTheAppAndHandsBackTheGoAhead() {
        val popup = InstallPopup().apply { appRef.set(app("Notes")) }
        val results = mutableListOf<Boolean>()
        val page = show(popup, results)
        assertEquals("Just installed", page.binding.titleText.text.toString())
        assertEquals("Notes", page.binding.appName.text.toString())
        page.binding.button.performClick()
        page.binding.button.performClick()
        assertEquals(listOf(true), results)
    }

    // the apps pop-up lists at most four of the apps it found; a pop-up of neither kind is handed back at once
    @Test
    fun appsPageListsFourAndOtherPopupsAreDeclined() {
        val popup = AppsPopup().apply { pages.set(listOf("a", "b", "c", "d", "e").map { app(it) }) }
        val page = show(popup, mutableListOf())
        assertEquals("Unused apps", page.binding.tvTitle.text.toString())
        assertEquals(4, page.binding.rvApps.adapter!!.itemCount)

        val results = mutableListOf<Boolean>()
        show(object : BaseTabProvider() {
            override fun iconRes() = 0
            override fun createConfig() = DialogItem(3, "", "", "", "", "", "", "", "")
        }, results)
        assertEquals(listOf(false), results)
    }
}
