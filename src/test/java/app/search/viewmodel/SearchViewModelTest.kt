package app.search.viewmodel

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.common.lib.storage.cache.store.CacheDatabase
import app.search.server.HotWordServer
import app.search.viewmodel.remote.HotWord
import app.search.viewmodel.remote.SearchApi
import com.alibaba.android.arouter.launcher.ARouter
import com.common.framework.ui.base.activity.BaseActivity
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.lorvalor.base.ContainerActivity

/**
 * The search page's model: hot words kept an hour in the cache database (under a hidden key, ""), else asked of the
 * search server, whose address is not in the tree (the local stand-in answers); the result page opened in the
 * container screen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Before
    fun clearCache() {
        CacheDatabase.instance().writableDatabase.delete(CacheDatabase.TABLE, null, null)
    }

    @After
    fun resetServer() {
        HotWordServer.hotwords = SearchApi.HotWordsResponse()
    }

    private fun words() = runBlocking { SearchViewModel().fetchHotwords() }.map { it.keyword }

    @Test
    fun hotWordsComeFromTheCacheWithinTheHour() {
        CacheDatabase.instance().save("", """[{"word":"wifi"},{"word":"clean"}]""")
        assertEquals(listOf("wifi", "clean"), words())
    }

    /** Past the hour the search server's hot words come back and are kept; an empty answer leaves the stale cache. */
    @Test
    fun theServersHotWordsElseTheStaleCacheElseNothing() {
        assertEquals(emptyList<String>(), words())
        CacheDatabase.instance().save("", """[{"word":"old"}]""")
        CacheDatabase.instance().writableDatabase.execSQL("UPDATE ${CacheDatabase.TABLE} SET time = 0")
        assertEquals(listOf("old"), words())
        HotWordServer.hotwords = SearchApi.HotWordsResponse(SearchApi.HotWords(listOf(HotWord("wifi"), HotWord("clean"))))
        assertEquals(listOf("wifi", "clean"), words())
        assertEquals("""[{"word":"wifi"},{"word":"clean"}]""", CacheDatabase.instance().getCache("")!!.json)
    }

    @Test
    fun openingAResultShowsTheResultPageInTheContainer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/open/activity/container").withString("", "/mirorio/pages/home").navigation(app)
        shadowOf(app.mainLooper).idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val model = SearchViewModel()
        model.openSearchResult("wifi", activity)
        shadowOf(app.mainLooper).idle()
        assertEquals("wifi", model.keyword.value)
        val page = activity.supportFragmentManager.fragments.last()
        assertTrue("shown: $page", page is SearchResultFragment)
        assertEquals("wifi", (page.view as TextView).text.toString())

        // from a screen that is no container only the keyword is kept
        model.openSearchResult("clean", object : BaseActivity() {})
        assertEquals("clean", model.keyword.value)
    }
}
