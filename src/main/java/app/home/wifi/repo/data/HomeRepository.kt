/*
 * Builds the home screen's menu data. Five lists are read from the PageStore, filtered, and given
 * a priority through computeSize. They are then combined with a day count taken from the value
 * AppProxy.observeLongValue emits. Filtering runs first, so removed items are never sized.
 */
package app.home.wifi.repo.data

import app.cache.debug.AppProxy
import app.diagnostics.DateUtils
import app.model.VersionInfo
import app.store.api.PageStore
import app.home.wifi.repo.model.HomeMenuData
import kotlinx.coroutines.rx3.awaitFirst

class HomeRepository(val dataSource: PageStore) {
    suspend fun getHomeMenuData(): HomeMenuData {
        val topMenus = dataSource.getPending().filterItems()
        val secondaryMenus = dataSource.getExpired().filterItems()
        val banners = dataSource.getStale().filterItems()
        val bottomMenus = dataSource.getAll().filterItems()
        val cards = dataSource.getCached().filterItems()
        topMenus.resolveIcons()
        secondaryMenus.resolveIcons()
        banners.resolveIcons()
        bottomMenus.resolveIcons()
        cards.resolveIcons()
        // Any exception while awaiting the value or counting days gives a count of 0 instead of
        // failing the whole load.
        val count = try {
            val installTs = AppProxy.observeLongValue().awaitFirst()
            val count = DateUtils.daysBetween(installTs)
            count
        } catch (e: Exception) {
            e.printStackTrace();
            0
        }
        val homeMenuData = HomeMenuData(
            topMenus = topMenus,
            secondaryMenus = secondaryMenus,
            banners = banners,
            bottomMenus = bottomMenus,
            cards = cards,
            count = count
        )
        return homeMenuData
    }

    /**
     * Null or empty input is returned as is. Otherwise a new list is returned, although the items
     * it keeps are changed in place.
     */
    fun <T : VersionInfo> List<T>?.filterItems(): List<T>? {
        if (this.isNullOrEmpty()) return this
        val result = ArrayList(this) // 转为可变 List 以便移除
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // isPrivacyGranted is checked for each item, and ignoreCache items are dropped only
            // while it returns true.
            if (item.ignoreCache && AppProxy.isPrivacyGranted()) {
                iterator.remove()
            } else {
                val retry = item.retry
                if (retry) {
                    // cached becomes true after at least one day, so 0 days gives false and 1
                    // gives true. Items without retry keep their old cached value.
                    val daysBetween = DateUtils.daysBetween(item.updateTime)
                    item.cached = daysBetween >= 1
                }
            }
        }
        return result
    }

    /**
     * Each item's priority is overwritten with computeSize for its type.
     */
    fun <T : VersionInfo> List<T>?.resolveIcons() {
        if (isNullOrEmpty()) return
        forEach { item ->
            val size = dataSource.computeSize(item.type)
            item.priority = size
        }
    }
}
