package app.ad.loader.task

import ad.group.entry.AdKey
import ad.config.view.NativeAdLoader
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * Contract for ad tasks that participate in queue scheduling and single-slot lifecycle.
 */
interface AdTaskHost {
    fun getAdPlacement(): AdKey
    val priority: Int
    val weight: Int
    fun startLoad()
    fun notifyStatus(type: AdStatus, msg: String = "")
    fun attachSlot(slot: NativeAdLoader?)
}
