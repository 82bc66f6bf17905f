/*
 * Adapts a remote news API to NativeAdSource, turning category and article responses into
 * NameValue tabs and DisplayItem cards on the IO dispatcher. Each load method first reads
 * ProviderRegistry.shared.currentEndpoint and stops with a code 1 Outcome unless it exists and
 * matches kind 0, then calls the lazily built NewsService with the endpoint's fields. Article
 * responses from both article loads go through parseNewsResponse, which attaches a ClickBinder to
 * every item so clicks can be wired once views exist. When the registry's autoRefresh flag is set,
 * article lists are written as JSON to a per-key file in the cache directory and read back through
 * NewsCacheReader.
 */
package ads.cpu.nativeads

import app.log.log
import android.content.Context
import android.view.View
import app.download.model.Consumer
import app.download.model.Outcome
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.DisplayItem
import app.feed.model.NameValue
import app.feed.model.ViewSnapshot
import app.network.client.ApiClientFactory
import app.storage4.AppContextHolder
import ads.api.NewsService
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import com.vellafen.apiimpl.news.data.source.NativeAdSource
import com.google.gson.Gson
import retrofit2.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.cipher.StringDecryptor
import strings.codec.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class News360Impl : NativeAdSource {
    /**
     * Built on first access of service, so no API client exists until a load method gets past its
     * endpoint check.
     */
    private val serviceLazy = lazy {
        ApiClientFactory
            .createService(
                StringDecoder.decode(byteArrayOf(), 30),
                NewsService::class.java,
                null
            )
    }

    val service: NewsService
        get() = serviceLazy.value

    override suspend fun loadTabs(providerIndex: Int): Outcome<List<NameValue>> {
        return withContext(Dispatchers.IO) {
            val endpointInfo = ProviderRegistry.shared.currentEndpoint
            // Null and kind-mismatched endpoints fail with separate decoded messages, and neither
            // reaches the network.
            if (endpointInfo == null ||
                !endpointInfo.matchesKind(0)
            ) {
                return@withContext if (endpointInfo == null) {
                    Outcome(
                        1,
                        StringDecoder.decode(byteArrayOf(), 10)
                    )
                } else {
                    Outcome(
                        1,
                        StringDecryptor.decrypt(byteArrayOf(), 125)
                    )
                }
            }
            var response: HttpResponse<List<NewsCate>>? = null
            try {
                // Endpoint fields are passed positionally, so this order must match getNewssCate's
                // parameter order.
                response = service.getNewssCate(
                    endpointInfo.host,
                    endpointInfo.query,
                    endpointInfo.fragment,
                    endpointInfo.scheme,
                    endpointInfo.userInfo
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                return@withContext Outcome(
                    1,
                    StringDecoder.decode(byteArrayOf(), 240)
                )
            }

            if (response == null) {
                return@withContext Outcome(
                    1,
                    StringDecoder.decode(byteArrayOf(), 240)
                )
            }
            val categories = response.data
            // An empty category list is a failure, not an empty success.
            if (categories == null || categories.isEmpty()) {
                return@withContext Outcome(
                    1,
                    StringDecoder.decode(byteArrayOf(), 45)
                )
            }
            val nameValues = ArrayList<NameValue>()
            // Only available categories become tabs; if every category is unavailable the result
            // is still code 0 with an empty list.
            for (obj in categories) {
                if (obj.available) {
                    nameValues.add(NameValue(obj.name, obj.c))
                }
            }
            Outcome(
                0,
                StringDecryptor.decrypt(byteArrayOf(), 253),
                nameValues
            )
        }
    }

    override suspend fun loadNews(categoryKey: String, page: Int): Outcome<List<DisplayItem>> {
        return withContext(Dispatchers.IO) {
            val endpointInfo = ProviderRegistry.shared.currentEndpoint
            // Same gate as loadTabs, each case with its own decoded message.
            if (endpointInfo == null ||
                !endpointInfo.matchesKind(0)
            ) {
                return@withContext if (endpointInfo == null) {
                    Outcome(
                        1,
                        StringDecoder.decode(byteArrayOf(), 181)
                    )
                } else {
                    Outcome(
                        1,
                        StringDecoder.decode(byteArrayOf(), 40)
                    )
                }
            }
            var response: HttpResponseWarp<List<News>>? = null
            try {
                // categoryKey goes third, between query and fragment, matching getNewsLatest's
                // parameter order.
                response = service.getNewsLatest(
                    endpointInfo.host, endpointInfo.query, categoryKey, endpointInfo.fragment,
                    endpointInfo.scheme, endpointInfo.userInfo
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            parseNewsResponse(response)
        }
    }

    override suspend fun loadSingleNews(providerIndex: Int): Outcome<List<DisplayItem>> {
        return withContext(Dispatchers.IO) {
            val endpointInfo = ProviderRegistry.shared.currentEndpoint
            if (endpointInfo == null ||
                !endpointInfo.matchesKind(0)
            ) {
                return@withContext if (endpointInfo == null) {
                    Outcome(
                        1,
                        StringDecryptor.decrypt(byteArrayOf(), 58)
                    )
                } else {
                    Outcome(
                        1,
                        StringDecoder.decode(byteArrayOf(), 173)
                    )
                }
            }
            var response: HttpResponseWarp<List<News>>? = null
            try {
                response = service.getSingleNewsLatest(
                    endpointInfo.host, endpointInfo.query, endpointInfo.fragment,
                    endpointInfo.scheme, endpointInfo.userInfo
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            parseNewsResponse(response)
        }
    }

    override suspend fun cacheNews(categoryKey: String, items: List<DisplayItem>?): Boolean {
        val current = ProviderRegistry.shared
        val autoRefresh = current.autoRefresh
        // Logs the autoRefresh flag and the item count, counting a null list as 0.
        LogTag.log(
            StringDecryptor.decrypt(byteArrayOf(), 110),
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 137))
                .append(autoRefresh)
                .append(StringDecryptor.decrypt(byteArrayOf(), 58))
                .append(items?.size ?: 0)
                .toString()
        )
        // Nothing is written unless autoRefresh is on and a list was given; otherwise false is
        // returned without touching disk.
        if (autoRefresh && items != null) {
            return withContext(Dispatchers.IO) {
                val file = getCacheFile(categoryKey)
                // The cache folder is created here, because getCacheFile only builds the path.
                file.parentFile?.mkdirs()
                // Overwrites any earlier file for this key; a write failure is not caught and
                // propagates to the caller.
                file.writeText(Gson().toJson(items), Charsets.UTF_8)
                true
            }
        }
        return false
    }

    override suspend fun loadHistory(categoryKey: String): List<DisplayItem>? {
        val current = ProviderRegistry.shared
        val autoRefresh = current.autoRefresh
        LogTag.log(
            StringDecoder.decode(byteArrayOf(), 68),
            StringDecoder.decode(byteArrayOf(), 139) + autoRefresh
        )
        // With autoRefresh off, null is returned even if a cache file from an earlier session
        // exists.
        if (autoRefresh) {
            return withContext(Dispatchers.IO) { NewsCacheReader(this@News360Impl, categoryKey).readFromCache() }
        }
        return null
    }

    /**
     * Shared by loadNews and loadSingleNews; code 0 is returned only when at least one article is
     * present.
     */
    fun parseNewsResponse(response: HttpResponseWarp<List<News>>?): Outcome<List<DisplayItem>> {
        if (response == null) {
            return Outcome(1, StringDecoder.decode(byteArrayOf(), 73))
        }
        val data = response.data
        // Articles sit two levels deep, response.data.data, and a null at either level counts as
        // no articles.
        val newsList = data?.data
        if (newsList == null || newsList.isEmpty()) {
            return Outcome(1, StringDecoder.decode(byteArrayOf(), 187))
        }
        val items = ArrayList<DisplayItem>()
        for (news in newsList) {
            val item = DisplayItem()
            // Fields are reused: label holds the headline, title is blanked, category carries the
            // timestamp and note the article URL.
            item.label = news.title
            item.title = ""
            item.owner = news.from
            item.category = news.timestamp
            item.tags = news.imageUrls
            item.note = news.url
            item.placeholder = StringDecryptor.decrypt(byteArrayOf(), 124)
            // Each item gets its own binder, which attaches click handling only once its views are
            // delivered through accept.
            item.viewEntries = ClickBinder(item)
            // Items with image URLs get type 1; three URLs gives 1, while null or an empty list
            // gives 0.
            item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0
            items.add(item)
        }
        return Outcome(0, StringDecryptor.decrypt(byteArrayOf(), 253), items)
    }

    // Cache file named by the MD5 hex of the key; an empty key is used as is.
    fun getCacheFile(key: String): File {
        var fileName = key
        // An empty key skips hashing, and if the digest algorithm is unavailable fileName stays
        // the raw key.
        if (key.length != 0) {
            try {
                val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 195))
                val hashBytes = digest.digest(key.toByteArray(Charsets.UTF_8))
                val buffer = StringBuffer()
                for (b in hashBytes) {
                    // Masking with 255 undoes sign extension: byte -1 becomes 255, giving "ff"
                    // rather than "ffffffff".
                    var hex = Integer.toHexString(b.toInt() and 255)
                    if (hex.length == 1) {
                        // A one-character hex value such as "a" from byte 10 gets a decoded prefix
                        // before it is appended.
                        hex = StringDecryptor.decrypt(byteArrayOf(), 228) + hex
                    }
                    buffer.append(hex)
                }
                fileName = buffer.toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val context = AppContextHolder.context
        // Falls back to internal cache storage when external cache storage is unavailable and
        // externalCacheDir is null.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val dir = File(cacheDir, StringDecryptor.decrypt(byteArrayOf(), 177))
        return File(dir, fileName)
    }

    /**
     * Consumer of a ViewSnapshot that records which provider and view context an item's clicks
     * belong to.
     */
    class ClickBinder(val item: DisplayItem) : Consumer<ViewSnapshot> {
        /**
         * One listener instance, created with this binder, is shared by every view in the
         * snapshot.
         */
        val clickListener: View.OnClickListener = CpuClickListener(this)
        /**
         * Holds the application context until accept replaces it with the anchor view's context.
         */
        var context: Context = AppContextHolder.context
            private set
        var selectedTitle: String = ""
        /**
         * Looks up the provider on first access using selectedTitle at that moment; later accept
         * calls do not change the already loaded value.
         */
        val itemLoader = lazy {
            ProviderRegistry.shared.getProvider(selectedTitle)
        }

        /**
         * Repeated calls overwrite selectedTitle and context and attach the same listener to the
         * new views.
         */
        override fun accept(data: ViewSnapshot) {
            val snapshot = data as ViewSnapshot
            selectedTitle = snapshot.name
            context = snapshot.anchor.context
            for (view in snapshot.items) {
                view.setOnClickListener(clickListener)
            }
        }
    }

    companion object {
        @JvmField
        val instanceLazy = lazy { News360Impl() }

        init {
            // Runs once when the companion is initialized; the decrypted result is discarded.
            StringDecryptor.decrypt(byteArrayOf(), 251)
        }
    }
}
