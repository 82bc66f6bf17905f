package com.vellafen.apiimpl.ad

import ad.config.view.AdViewHost
import ad.group.entry.AdKey
import ad.group.entry.AdSlot
import app.ad.card.AdSlot as AdResult
import app.ad.cache.toApiStatus
import app.ad.common.callback.ResultCallback
import app.ad.loader.task.AdLoadTask
import app.download.model.Consumer
import app.ui.host.ImageHost
import app.ui.host.RequestTracker
import app.ui.notify.card.host.builder.ViewBuilder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus
import java.lang.ref.SoftReference

/**
 * One ad request of a slot shown in a host: it loads the ad of its placement through the load queue and, once loaded,
 * builds the ad's view into the host. Every status goes to [sink] as the api knows it.
 */
class AdSession(
    private val slot: AdSlot,
    private val placement: AdKey,
    private val sink: Consumer<AdResult<AdSlot>>
) : RequestTracker {
    private val viewHost = AdViewHost()
    private var viewBuilder: ViewBuilder? = null
    private var task: AdLoadTask? = null

    override fun track(imageHost: ImageHost?, viewBuilder: ViewBuilder?): Boolean {
        viewHost.containerRef = SoftReference(imageHost)
        this.viewBuilder = viewBuilder
        val loadTask = AdLoadTask(slot, placement, ResultCallback { status, msg -> onResult(status, msg) })
        task = loadTask
        loadTask.startLoad()
        return true
    }

    private fun onResult(status: AdStatus, msg: String) {
        val loader = task?.slot
        if (status == AdStatus.LOAD_SUCCESS && loader != null) {
            try {
                viewHost.attachView(loader.createAdView(placement.name, viewHost, viewBuilder, task), placement.name)
            } catch (e: Exception) {
                sink.accept(AdResult(slot, ApiStatus.ERROR, e.message ?: ""))
                return
            }
        }
        status.toApiStatus()?.let { sink.accept(AdResult(slot, it, msg)) }
    }

    override fun close() {
        task?.release()
        viewHost.container?.release()
        viewHost.containerRef = null
    }
}
