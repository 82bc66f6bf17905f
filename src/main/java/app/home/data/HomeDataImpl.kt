package app.home.data

import app.model.LegacyVersionInfo
import app.model.SceneParcel
import app.model.VersionInfo
import app.store.api.PageStore

/**
 * The home page's menu store. The tree holds no source of the menus (their config is not part of it), so the
 * lists start empty and hold what the home page stores back: menu items (banners are the [SceneParcel]s among
 * them, retried ones are the expired ones) and the cards.
 */
class HomeDataImpl : PageStore {

    private val menus = ArrayList<VersionInfo>()
    private val cards = ArrayList<LegacyVersionInfo>()

    override fun computeSize(i: Int): Int = menus.count { it.type == i }

    override suspend fun deleteAll(list: List<VersionInfo>): Boolean = menus.removeAll(list.toSet())

    override suspend fun getAll(): List<VersionInfo> = ArrayList(menus)

    override suspend fun getCached(): List<LegacyVersionInfo> = ArrayList(cards)

    override suspend fun getExpired(): List<VersionInfo> = menus.filter { it.retry }

    override suspend fun getPending(): List<VersionInfo> = menus.filter { !it.retry && it !is SceneParcel }

    override suspend fun getStale(): List<SceneParcel> = menus.filterIsInstance<SceneParcel>()

    // an item stored again replaces itself, as a store's insert does
    override suspend fun insertAll(list: List<VersionInfo>): Boolean {
        menus.removeAll(list.toSet())
        return menus.addAll(list)
    }

    override suspend fun replaceAll(list: List<LegacyVersionInfo>): Boolean {
        cards.clear()
        return cards.addAll(list)
    }
}
