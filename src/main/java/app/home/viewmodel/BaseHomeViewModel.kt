/*
 * Holds the home menu data in sceneLiveData and, when an item is refreshed, timestamps it, redraws
 * it if cached, and writes one of the data's lists back through the repository's data source in a
 * coroutine. uiState is built by RepositoryFactory on first read. The write reads sceneLiveData
 * when the coroutine runs.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.diag.device.Toggleable
import app.model.LegacyVersionInfo
import app.model.SceneParcel
import app.model.VersionInfo
import app.home.wifi.repo.model.HomeMenuData
import app.home.wifi.repo.data.HomeRepository
import app.ui.base.binding.CommonViewModel
import app.device.launchInScope

open class BaseHomeViewModel(
    open val repository: HomeRepository,
) : CommonViewModel() {

    val uiState by lazy(RepositoryFactory)
    val sceneLiveData = MutableLiveData<HomeMenuData>()

    val connectListener = object : Toggleable {
        override fun setEnabled(enabled: Boolean) {
            // No action on toggle.
        }
    }

    fun updateItem(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        info: VersionInfo
    ) {
        info.updateTime = System.currentTimeMillis()
        // Only a cached item is redrawn, and the flag is cleared first so later updates of the
        // same item skip the adapter.
        if (info.cached) {
            info.cached = false
            adapter.notifyItemChanged(position)
        }
        // Persist the matching menu list of the current data, depending on the item type
        launchInScope {
            // Legacy items replace all stored cards, while scene parcels and all other items
            // insert their list.
            when (info) {
                is LegacyVersionInfo -> {
                    // With no menu data loaded yet, the coroutine ends without writing.
                    val cards = sceneLiveData.value?.cards ?: return@launchInScope
                    repository.dataSource.replaceAll(cards)
                }
                is SceneParcel -> {
                    val banners = sceneLiveData.value?.banners ?: return@launchInScope
                    repository.dataSource.insertAll(banners)
                }
                else -> {
                    val secondaryMenus = sceneLiveData.value?.secondaryMenus ?: return@launchInScope
                    repository.dataSource.insertAll(secondaryMenus)
                }
            }
        }
    }

    companion object {
        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 185)
        }
    }
}
