/*
 * Supplies feed items from the mobads native CPU SDK through the NativeAdSource interface. Load
 * calls switch to the IO dispatcher and hand off to loadAdsBlock. CpuAdListener turns the SDK's
 * load result into a list of DisplayItem, and each item is paired with its SDK object through
 * CpuViewBinder. CpuStatusCallback reacts to status events for one item by calling the provider
 * registered for its slot. Loaded lists can be kept in a shared cache of weak references, which
 * cacheNews fills and loadHistory reads only while ProviderRegistry.shared.autoRefresh is on.
 */
package ads.cpu.nativeads

import android.content.Context
import ad.group.entry.AdSlot
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.DisplayItem
import app.feed.model.NameValue
import app.log.Logger
import app.download.model.Consumer
import app.download.model.Outcome
import app.util.codec.strings.impl.StringDecoder
import app.text.helper.TextBuildHelper
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.vellafen.apiimpl.news.data.source.NativeAdSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import secure.strings.StringCipher
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class CpuAdRepository : NativeAdSource {

    /**
     * Receives status events for one displayed item, and keeps the context, slot id and item so
     * that a matching performance event can be forwarded to that slot's provider.
     */
    class CpuStatusCallback(
        val context: Context,
        private val slotId: String,
        private val ad: DisplayItem
    ) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * The provider lookup runs only when a matching performance event first arrives, and its
         * result is reused for later events, including a null result.
         */
        private val adLazy = lazy { ProviderRegistry.shared.getProvider(slotId) }

        override fun onAdStatusChanged(message: String?, status: Int) {
            Logger.log(
                LogTag.AD, StringCipher.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 27) + message + StringDecoder.decode(byteArrayOf(), 252) + status
            )
        }

        override fun onNotifyPerformance(event: String?) {
            // Only one specific event value triggers a provider call. Items mapped to type 4 in
            // onAdLoaded request a new load for a fixed slot, and every other type reports the
            // page as hidden. The event is logged afterwards in every case.
            if (event == StringDecoder.decode(byteArrayOf(), 122)) {
                if (this.ad.type == 4) {
                    adLazy.value?.onLoadRequested(context, AdSlot(StringDecoder.decode(byteArrayOf(), 90)))
                } else {
                    adLazy.value?.onPageHidden(context, this.ad)
                }
            }
            Logger.log(LogTag.AD, StringCipher.decode(byteArrayOf(), 98), StringCipher.decode(byteArrayOf(), 96) + event)
        }

        override fun onAdDownloadWindowShow() {
            Logger.log(LogTag.AD, StringCipher.decode(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 146))
        }

        override fun onPermissionClose() {
            Logger.log(LogTag.AD, StringCipher.decode(byteArrayOf(), 120), StringCipher.decode(byteArrayOf(), 122))
        }

        override fun onPermissionShow() {
            Logger.log(LogTag.AD, StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 117))
        }

        override fun onPrivacyClick() {
            Logger.log(LogTag.AD, StringDecoder.decode(byteArrayOf(), 253), StringDecoder.decode(byteArrayOf(), 78))
        }

        override fun onPrivacyLpClose() {
            Logger.log(LogTag.AD, StringDecoder.decode(byteArrayOf(), 39), StringCipher.decode(byteArrayOf(), 244))
        }
    }

    /**
     * Adapts the SDK's load callbacks to one Consumer. The completed flag means the consumer
     * receives at most one Outcome, even if both onAdError and onAdLoaded fire or either one fires
     * twice.
     */
    inner class CpuAdListener(private val cb: Consumer<Outcome<List<DisplayItem>>>) : NativeCPUManager.CPUAdListener {
        private val completed = AtomicBoolean(false)

        override fun onAdError(message: String?, code: Int) {
            Logger.log(LogTag.AD, StringCipher.decode(byteArrayOf(), 143), StringCipher.decode(byteArrayOf(), 124) + message + StringDecoder.decode(byteArrayOf(), 149) + code)
            // The error is logged on every call, but only the first completion reaches cb. A null
            // message is replaced by a fixed text so the Outcome carries a string.
            if (completed.compareAndSet(false, true)) {
                val str2 = message ?: StringDecoder.decode(byteArrayOf(), 140)
                cb.accept(Outcome(code, str2))
            }
        }

        override fun onAdLoaded(list: MutableList<IBasicCPUData>) {
            if (completed.compareAndSet(false, true)) {
                // An empty SDK list is reported as code 1. A non-empty list whose entries are all
                // skipped below still yields code 0 with an empty list.
                if (list.isEmpty()) {
                    val str = StringCipher.decode(byteArrayOf(), 72)
                    cb.accept(Outcome(1, str))
                    return
                }
                val adList = ArrayList<DisplayItem>()
                if (list.isNotEmpty()) {
                    for (info in list) {
                        Logger.log(LogTag.AD, StringCipher.decode(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 39) + info.getTitle() + StringDecoder.decode(byteArrayOf(), 120) + info.getType())
                        val type = info.getType()
                        // Entries of one SDK type are dropped while
                        // ProviderRegistry.shared.enabled is false. They have already been logged
                        // above by the time they are skipped.
                        if (type == StringCipher.decode(byteArrayOf(), 103) && !ProviderRegistry.shared.enabled) {
                            continue
                        } else {
                            // SDK fields go into DisplayItem fields with different names: the
                            // title goes to label, the description to title, the update time to
                            // category and the click URL to note. CpuViewBinder is given both the
                            // SDK object and the new item.
                            val ad = DisplayItem()
                            ad.label = info.getTitle()
                            ad.title = info.getDesc()
                            ad.owner = info.getAuthor()
                            ad.category = info.getUpdateTime()
                            ad.note = info.getContentClickUrl()
                            ad.placeholder = StringDecoder.decode(byteArrayOf(), 71)
                            ad.enabled = info.isNeedDownloadApp()
                            ad.imageUrl = info.getBaiduLogoUrl()
                            ad.subtitle = info.getBrandName()
                            ad.viewEntries = CpuViewBinder(info, ad)
                            // One SDK kind becomes type 3, with its thumbnail as the only tag.
                            // Another becomes type 4 with the large image URLs, or the small ones
                            // when the large list is null or empty.
                            if (type == StringCipher.decode(byteArrayOf(), 108)) {
                                ad.type = 3
                                ad.tags = mutableListOf(info.getThumbUrl())
                            } else if (type == StringCipher.decode(byteArrayOf(), 98)) {
                                val imageUrls = info.getImageUrls()?.takeIf { it.isNotEmpty() } ?: info.getSmallImageUrls()
                                ad.tags = imageUrls
                                ad.type = 4
                            } else {
                                // For all other kinds the type records whether any image exists.
                                // Two large URLs give a count of 2 and type 1. An empty large list
                                // with a null small list gives a count of 0, type 0 and null tags.
                                val imageUrls = info.getImageUrls()?.takeIf { it.isNotEmpty() } ?: info.getSmallImageUrls()
                                val count = imageUrls?.size ?: 0
                                ad.tags = imageUrls
                                ad.type = if (count > 0) 1 else 0
                            }
                            adList.add(ad)
                        }
                    }
                }
                cb.accept(Outcome(0, StringDecoder.decode(byteArrayOf(), 253), adList))
            }
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            val title = StringDecoder.decode(byteArrayOf(), 33)
            val builder = StringBuilder()
            // The log text starts with the position, appended by TextBuildHelper, followed by a
            // separator and the reason.
            TextBuildHelper.appendDecoded(byteArrayOf(), 233, builder, position)
            Logger.log(LogTag.AD, title, builder.append(StringDecoder.decode(byteArrayOf(), 197)).append(reason).toString())
        }

        override fun onExitLp() {
            Logger.log(LogTag.AD, StringDecoder.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 126))
        }

        override fun onLpCustomEventCallBack(map: HashMap<String?, Any?>?) {

        }

        override fun onVideoDownloadFailed() {
            Logger.log(LogTag.AD, StringDecoder.decode(byteArrayOf(), 108), StringCipher.decode(byteArrayOf(), 203))
        }

        override fun onVideoDownloadSuccess() {
            Logger.log(LogTag.AD, StringDecoder.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 195))
        }
    }

    companion object {
        /**
         * Lazily created shared instance. Other instances can still be constructed, and each one
         * reapplies the permission settings in its init block.
         */
        val Instance by lazy { CpuAdRepository() }
        /**
         * Its value field is the request key that loadSingleNews uses.
         */
        private val DEFAULT_KEY = NameValue(
            StringDecoder.decode(byteArrayOf(), 77), StringCipher.decode(byteArrayOf(), 155)
        )
        /**
         * Shared by all instances. Lists are held weakly, so after garbage collection a key can
         * remain in the map while get() returns null.
         */
        private val adCache = HashMap<String, WeakReference<List<DisplayItem>>>()

        init {
            // Decoded once at class load; the result is not kept.
            StringCipher.decode(byteArrayOf(), 10)
        }
    }

    /**
     * Runs on every construction, so the SDK permission flags are set before this instance can
     * serve any load.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    override suspend fun loadNews(key: String, count: Int): Outcome<List<DisplayItem>> {
        // The request runs on the IO dispatcher, and this repository is passed along with the key
        // and the count.
        return withContext(Dispatchers.IO) {
            loadAdsBlock(key, this@CpuAdRepository, count)
        }
    }

    override suspend fun cacheNews(key: String, list: List<DisplayItem>?): Boolean {
        // Stores nothing and returns false when auto refresh is off or the list is null. Otherwise
        // it replaces any earlier entry for the key.
        if (ProviderRegistry.shared.autoRefresh && list != null) {
            adCache[key] = WeakReference(list)
            return true
        }
        return false
    }

    override suspend fun loadTabs(count: Int): Outcome<List<NameValue>> {
        val list = ArrayList<NameValue>()
        // The count selects the tab set. A count of 0 gives twelve pairs, 2 gives eight, and any
        // other value returns code 0 with an empty list.
        if (count.toInt() != 0) {
            if (count.toInt() != 2) return Outcome(0, StringDecoder.decode(byteArrayOf(), 253), list)

            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 47), StringCipher.decode(byteArrayOf(), 79)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 134)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 37)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 164), StringCipher.decode(byteArrayOf(), 206)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 48), StringCipher.decode(byteArrayOf(), 13)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 60)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 250)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 160)))
        } else {
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 30), StringCipher.decode(byteArrayOf(), 140)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 159)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 81)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 81)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 240)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 13)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 104)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 16)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 249)))
            list.add(NameValue(StringCipher.decode(byteArrayOf(), 216), StringCipher.decode(byteArrayOf(), 208)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 39)))
            list.add(NameValue(StringDecoder.decode(byteArrayOf(), 126), StringCipher.decode(byteArrayOf(), 5)))
        }
        return Outcome(0, StringDecoder.decode(byteArrayOf(), 253), list)
    }

    override suspend fun loadHistory(key: String): List<DisplayItem>? {
        // With auto refresh off the cache is ignored but not cleared. Entries reappear if auto
        // refresh is turned back on while their lists are still reachable.
        if (ProviderRegistry.shared.autoRefresh) {
            adCache[key]?.let { return it.get() }
        }
        return null
    }

    override suspend fun loadSingleNews(count: Int): Outcome<List<DisplayItem>> {
        // Takes the same path as loadNews, but the key is always DEFAULT_KEY.value instead of one
        // supplied by the caller.
        val key = DEFAULT_KEY.value
        return withContext(Dispatchers.IO) { loadAdsBlock(key, this@CpuAdRepository, count) }
    }
}
