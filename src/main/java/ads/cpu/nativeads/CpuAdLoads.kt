package ads.cpu.nativeads

import app.download.model.Consumer
import app.download.model.Outcome
import app.feed.model.DisplayItem
import app.storage4.AppContextHolder
import app.ui.fragment.host.ProviderRegistry
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * One page of the Baidu content channel [key] for [repository]: a content manager for the current endpoint's app
 * id loads it, and the repository's listener turns the answer into rows.
 */
internal suspend fun loadAdsBlock(key: String, repository: CpuAdRepository, page: Int): Outcome<List<DisplayItem>> =
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { cont ->
            val appSid = ProviderRegistry.shared.currentEndpoint?.host.orEmpty()
            val listener = repository.CpuAdListener(Consumer<Outcome<List<DisplayItem>>> { cont.resume(it) })
            NativeCPUManager(AppContextHolder.context, appSid, listener).apply {
                setRequestParameter(CPUAdRequest.Builder().build())
                loadAd(page, key.toIntOrNull() ?: 0, true)
            }
        }
    }
