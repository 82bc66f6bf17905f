package com.vellafen.vest.green23wifi.ui

import androidx.fragment.app.FragmentActivity
import app.scene.ui.ScenesFragment
import app.scenes.wifi.AntivirusScene
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Wi-Fi home, opened by its route. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Shown, the home queues its Wi-Fi header and then builds the scenes model for its grids, which registers the
     * scenes: the first one stops at its hidden highlight colour.
     */
    @Test
    fun routeOpensHomeWhichStopsAtTheScenesModelsHiddenColour() {
        val page = ARouter.getInstance().build("/d_wi/fragment/home").navigation() as HomeFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val error = runCatching {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.className == AntivirusScene::class.java.name })
        assertTrue(error.stackTrace.any { it.className == ScenesFragment::class.java.name })
        assertTrue(error.stackTrace.any { it.className.startsWith(HomeFragment::class.java.name) })
    }
}
