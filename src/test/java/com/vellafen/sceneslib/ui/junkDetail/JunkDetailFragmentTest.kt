package com.vellafen.sceneslib.ui.junkDetail

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.base.service.router.api.registry.RouteRegistry
import app.core.scenes.ViewIds
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.model.ToggleBinding
import app.model.UpdateInfo
import app.scenes.wifi.GarbageCleanScene
import app.scenes3.SceneActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkDetailFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // two junk entries: "a" with a type-1 (100) and a type-2 (50) file, "b" with a type-1 file (10)
    private fun open(): Pair<AppCompatActivity, JunkDetailFragment> {
        RouteRegistry.getInstance().register("", mutableListOf(
            MediaItem2(title = "A", subtitle = "a", sources = mutableListOf(
                MediaSource(url = "a", priority = 1, length = 100), MediaSource(url = "a", priority = 2, length = 50))),
            MediaItem2(title = "B", subtitle = "b", sources = mutableListOf(MediaSource(url = "b", priority = 1, length = 10)))))
        val page = ARouter.getInstance().build("/scene/fragment/junk_detail").navigation() as JunkDetailFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to page
    }

    private fun rows(page: JunkDetailFragment): List<RecyclerView.ViewHolder> {
        val list = page.mBinding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * The junk detail route shows the junk its opener left in the route registry grouped by file type, each entry
     * a child of its type (all checked); confirming keeps the checked files in the registry, opens the garbage
     * clean scene (10) and closes the page.
     */
    @Test
    fun routeGroupsJunkByTypeAndConfirmOpensTheCleanScene() {
        val manager = ScenesManager.getInstance()
        (manager.getSceneMap() as MutableMap).clear()
        manager.addScene(GarbageCleanScene())
        val (activity, page) = open()
        val model = page.mModel
        assertEquals(listOf(110L, 50L), model.groups.map { it.size })
        assertEquals(listOf(listOf("a", "b"), listOf("a")), model.groups.map { g -> g.items!!.map { it.target.subtitle } })
        assertEquals(2, rows(page).size)
        assertEquals("160.0B", page.mBinding.confirmButton.text.toString())

        page.mBinding.confirmButton.performClick()
        assertEquals(listOf(100L, 10L, 50L), (RouteRegistry.getInstance().get("") as List<*>).map { (it as MediaSource).length })
        assertEquals(SceneActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * A click on a group row opens or closes its children; its check box selects or clears them all; a child's
     * check box toggles it, and the group counts as checked only while all its children are.
     */
    @Test
    fun checkBoxesSelectGroupsAndChildren() {
        val (_, page) = open()
        val model = page.mModel
        val group = model.groups[0]
        rows(page)[0].itemView.performClick()
        assertTrue(group.forced)
        assertEquals(4, rows(page).size)

        rows(page)[2].itemView.findViewById<View>(net.pqzandroidjqh.vtctsfun.cum.R.id.action_button).performClick()
        assertEquals(listOf(true, false), group.items!!.map { it.enabled })
        assertFalse(group.silent)
        assertEquals(150L, model.totalSize.value)

        rows(page)[0].itemView.findViewById<View>(ViewIds.item_check_iv).performClick()
        assertTrue(group.silent)
        assertEquals(listOf(true, true), group.items!!.map { it.enabled })
        assertEquals(160L, model.totalSize.value)
        assertEquals(listOf(group, group.items!![0], group.items!![1], model.groups[1]), model.items.value)
        assertTrue(model.items.value!![1] is ToggleBinding && model.items.value!![3] is UpdateInfo)
    }
}
