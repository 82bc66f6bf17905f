/*
 * Keeps a screen's selection, total size, search query, selected items, loading flag and message
 * as observable values, plus plain maps for items and tag flags.
 */
package app.state

import app.cleanup.appmanager.AppManagerAdapter
import app.model3.MediaItem2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal

class DownloadState : ViewModel() {
    val selectionMap: MutableMap<Int, Boolean> = mutableMapOf()
    var selectionState = MutableLiveData<Map<Int, Boolean>>(mutableMapOf())
    var totalSize = MutableLiveData<BigDecimal>(BigDecimal(0L))
    var query = MutableLiveData<String>("")
    var itemsById: MutableMap<Int, AppManagerAdapter> = mutableMapOf()
    val tagFlags: MutableMap<String, Boolean> = mutableMapOf()
    var selectedItems = MutableLiveData<MutableSet<MediaItem2>>(mutableSetOf())
    var loading = MutableLiveData<Boolean>(false)
    var message = MutableLiveData<String>("")

    /**
     * Publishes the same map instance on each change, so observers see one shared mutable map, and
     * later writes show up in it before the next notification.
     */
    fun setSelection(appId: Int, selected: Boolean) {
        selectionMap[appId] = selected
        selectionState.value = selectionMap
    }
}
