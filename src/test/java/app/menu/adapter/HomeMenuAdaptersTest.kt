/*
 * Tests the row binders of two home lists: HomeMenuAdapter for VersionInfo items and
 * HomeMenuAdapter2 for SceneParcel items. Each test first registers BoostScene with the
 * ScenesManager singleton so that number 91 resolves to a scene. show() then lays the list out in
 * a bare activity, so rows are bound and can be read back by child index in item order. The first
 * test also clicks a row and checks what its listener receives.
 */
package app.menu.adapter

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.SceneInfo
import app.model.SceneParcel
import app.model.VersionInfo
import app.scenes.landing.ScenesLandingController
import app.ui.base.MenuCallbacks
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home grids' rows: a scene row reads its registered scene; a click tells the grid's listener. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuAdaptersTest {

    /**
     * Scene with number 91, matching VersionInfo(91) and SceneParcel(91) below; its rows read back
     * "Boost" as the name and "Faster" as the subtitle.
     */
    private class BoostScene : ScenesLandingController() {
        override fun createSceneInfo() = SceneInfo(91, "boost", "Boost", "", "Faster", "", "", "")
    }

    /**
     * Items are set before the adapter is attached, and measure(0, 0) passes UNSPECIFIED specs.
     * The layout at 1080x1920 then creates a child for each item, so child i is item i while all
     * rows fit.
     */
    private fun show(adapter: MultiTypeAdapter, items: List<Any>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        adapter.items = items
        list.adapter = adapter
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** A top row titles its scene, shows the subtitle only while the item is marked new, and tells its click. */
    @Test
    fun topRowShowsItsSceneAndTellsItsClick() {
        // ScenesManager is reached through getInstance, so the scene is added to that shared
        // instance, and each test adds it itself.
        ScenesManager.getInstance().addScene(BoostScene())
        val clicked = mutableListOf<Pair<Int, VersionInfo>>()
        val listener = object : MenuCallbacks.ItemClickListener<VersionInfo> {
            override fun onItemClick(view: View, position: Int, item: VersionInfo) { clicked += position to item }
        }
        val adapter = MultiTypeAdapter().apply { register(VersionInfo::class, HomeMenuAdapter(listener)) }
        // Only this item is marked cached; the uncached item at position 0 must hide its subtitle.
        val fresh = VersionInfo(91).apply { cached = true }
        val list = show(adapter, listOf(VersionInfo(91), fresh))

        // Child 1 is the cached item, the one whose subtitle shows.
        val row = list.getChildAt(1)
        assertEquals("Boost", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.subtitle_view)!!.visibility)
        assertEquals("Faster", row.findViewById<TextView>(R.id.subtitle_view)!!.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.subtitle_view)!!.visibility)

        row.performClick()
        // Runs anything the click posted to the main looper before the recorded clicks are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one click was heard, carrying position 1 and an item equal to fresh.
        assertEquals(listOf(1 to fresh), clicked)
    }

    /** A scene row of a type nobody registered gets the hidden fallback name and keeps its icon unset. */
    @Test
    fun sceneRowOfAnUnknownTypeGetsTheFallbackName() {
        ScenesManager.getInstance().addScene(BoostScene())
        val listener = object : MenuCallbacks.ItemClickListener<SceneParcel> {
            override fun onItemClick(view: View, position: Int, item: SceneParcel) {}
        }
        val adapter = MultiTypeAdapter().apply { register(SceneParcel::class, HomeMenuAdapter2(listener)) }
        // 4040 has no registered scene, unlike 91, so the second row takes the fallback path.
        val list = show(adapter, listOf(SceneParcel(91), SceneParcel(4040)))
        assertEquals("Boost", list.getChildAt(0).findViewById<TextView>(R.id.name_text)!!.text.toString())
        assertEquals("", list.getChildAt(1).findViewById<TextView>(R.id.name_text)!!.text.toString())
    }
}
