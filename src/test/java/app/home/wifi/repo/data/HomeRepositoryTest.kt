package app.home.wifi.repo.data

import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import app.cache.debug.AppProxy
import app.home.data.HomeDataImpl
import app.home.viewmodel.BaseHomeViewModel
import app.model.LegacyVersionInfo
import app.model.SceneParcel
import app.model.VersionInfo
import app.store.api.PageStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {

    private class Store(private val menus: List<VersionInfo>) : PageStore {
        override fun computeSize(i: Int) = i * 10
        override suspend fun deleteAll(list: List<VersionInfo>) = true
        override suspend fun getAll() = menus
        override suspend fun getCached() = emptyList<LegacyVersionInfo>()
        override suspend fun getExpired() = emptyList<VersionInfo>()
        override suspend fun getPending() = emptyList<VersionInfo>()
        override suspend fun getStale() = emptyList<SceneParcel>()
        override suspend fun insertAll(list: List<VersionInfo>) = true
        override suspend fun replaceAll(list: List<LegacyVersionInfo>) = true
    }

    /**
     * The home menus drop items that ignore the cache once privacy is granted, mark retried items older than a
     * day, and take each item's priority from the store by its type.
     */
    @Test
    fun menusDropIgnoredItemsMarkOldRetriesAndTakePriorities() = runBlocking {
        val ignored = VersionInfo(type = 1, ignoreCache = true)
        val old = VersionInfo(type = 2, updateTime = System.currentTimeMillis() - 2 * 86_400_000L, retry = true)
        val fresh = VersionInfo(type = 3, updateTime = System.currentTimeMillis(), retry = true)
        val granted = AppProxy.privacyGranted
        AppProxy.privacyGranted = true
        try {
            val menus = HomeRepository(Store(listOf(ignored, old, fresh))).getHomeMenuData().bottomMenus!!
            assertEquals(listOf(old, fresh), menus)
            assertTrue(old.cached)
            assertFalse(fresh.cached)
            assertEquals(listOf(20, 30), menus.map { it.priority })
        } finally {
            AppProxy.privacyGranted = granted
        }
    }

    /** The home page's day count is the days since the app's install: 3 for an install three days ago, 0 for today. */
    @Test
    fun dayCountIsTheDaysSinceInstall() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val counts = listOf(3 * 86_400_000L, 0L).map { ago ->
            info.firstInstallTime = System.currentTimeMillis() - ago
            HomeRepository(Store(emptyList())).getHomeMenuData().count
        }
        assertEquals(listOf(3, 0), counts)
    }

    /** A banner the home page updates is stored again with the banners; the stored top menus stay. */
    @Test
    fun updatingABannerKeepsTheTopMenus() = runBlocking {
        val store = HomeDataImpl()
        val top = VersionInfo(type = 1)
        val banner = SceneParcel(2)
        store.insertAll(listOf(top, banner))
        val model = BaseHomeViewModel(HomeRepository(store))
        model.sceneLiveData.value = model.repository.getHomeMenuData()
        model.updateItem(ConcatAdapter(), 0, banner)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(top), store.getPending())
        assertEquals(listOf(banner), store.getStale())
    }
}
