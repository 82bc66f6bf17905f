package com.vellafen.sceneslib.ui.scenes.model.tools

import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ToolIconRes
import app.scene.lib.ui.scenes.model.tools.ToolsViewModelFactory
import app.tools.ToolsViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {

    /**
     * The tools route gives the tools page; shown in a screen, its model lists the eight tools, each with its
     * icon, and the page stops where it asks for the camera service by its hidden name (no service: null).
     */
    @Test
    fun toolsRouteShowsTheEightToolsAndStopsAtTheCameraService() {
        val page = ARouter.getInstance().build("/cleanupx/fragment/tools").navigation() as Fragment
        assertTrue(page is ToolsFragment)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val error = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is NullPointerException })
        val model = ViewModelProvider(activity, ToolsViewModelFactory()).get(ToolsViewModel::class.java)
        ShadowLooper.idleMainLooper()
        val tools = model.toolsData.value!!.items!!
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), tools.map { it.type })
        assertEquals(ToolIconRes.cleanup_icon_tools_flashlight_open, tools[4].priority)
    }

    /** The flashlight tool cannot reach the camera service (its name is hidden): the cancelable failure dialog shows; its button cancels it. */
    @Test
    fun flashlightWithoutCameraShowsTheFailureDialog() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val model = ToolsViewModelFactory().create(ToolsViewModel::class.java)
        model.onToolClick(activity, app.cache.item.model.ExpiringItem(511))
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(shadowOf(dialog).isCancelable)
        var cancelled = false
        dialog.setOnCancelListener { cancelled = true }
        dialog.findViewById<android.widget.Button>(app.ViewIds.button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(cancelled)
        assertFalse(dialog.isShowing)
    }
}
