/*
 * Builds a bare host activity, adds the popup page with a scene bean in its arguments, then starts
 * the activity and runs the main looper so the page's start-up work can finish the activity.
 */
package com.tz.gg.zz.popup.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.popup.core.scenes.data.model.bean.ScenesBean

/** A scene popup whose position has no config (the popup config server is hidden) closes its screen. */
@RunWith(RobolectricTestRunner::class)
class PopupScenesFragmentTest {

    @Test
    fun aPopupWithoutSceneConfigClosesItsScreen() {
        // Only created here: the page is attached before start() so its start-up runs with the
        // arguments in place.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val page = PopupScenesFragment()
        page.arguments = Bundle().apply {
            putParcelable(PopupScenesFragment.argKey, ScenesBean(1, true, true, null, null, null, ""))
        }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        controller.start()
        // Runs the work posted to the main looper, after which the finish is visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }
}
