/*
 * A ViewModel that loads a feed page by page from FeedApi, turns each entry into a display item,
 * adds two template items and publishes the growing list as a Resource through itemsSubject.
 * refresh builds one RxJava chain: it fetches, maps with ItemMapper, switches to the main thread,
 * then either replaces or appends the list and notifies the Loader view. pendingRequest lets only
 * one fetch run at a time and is cleared in doFinally. retryLoad uses a page stored in
 * pageSubject, and onCleared disposes every subscription kept in disposables.
 */
package app.cpu.data

import app.cpu.data.NativeAdCache.Loader
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.config.AppConfig
import app.base.core.lib.common.resource.Resource
import ad.cpu.feed.CpuAdData
import ad.cpu.feed.CpuNativeAd
import ads.template.view.ImageTextTemplateView
import ads.template.view.MediaTemplateView
import ads.template.view.TemplateSizes
import app.launch.tasks.PrefKeys
import app.guide.key.GuideKey
import app.util.text.codec.internal.StringCodec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import app.cpu.data.FeedApi
import java.util.LinkedList

class FeedLoader(
    val api: FeedApi,
    val view: Loader,
    val scheduler: AppConfig
    ) : ViewModel() {
    /**
     * Runs when the fetch is subscribed and writes a fixed decoded text to the
     * PrefKeys.prefsSecond() logger.
     */
    object StatusLogger : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            val logger = PrefKeys.prefsSecond()
            // the text is stored XOR-chained; undo the chain from the end
            val bytes = ByteArray(22)
            // Going downward matters: each step reads bytes[index - 1] before that byte is itself
            // changed, and byte 0 is unmasked last with its own key.
            for (index in 21 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 92).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
        }
    }

    /**
     * Keeps order and count: CpuAdData entries become CpuNativeAd and every other entry becomes
     * TabItemData.
     */
    object ItemMapper : Function<List<FeedEntry>, List<Any>> {
        override fun apply(t: List<FeedEntry>): List<Any> {
            return t.map {
                when (it) {
                    is CpuAdData -> CpuNativeAd(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 133), it)
                    else -> TabItemData(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 135), it)
                }
            }
        }
    }

    /**
     * Counts successful loads since the last pull-to-refresh, and the next page asked for is
     * pageNumber + 1.
     */
    var pageNumber = 0
    /**
     * Non-null while a fetch is running and reset to null by doFinally, so it serves as the
     * in-flight guard.
     */
    var pendingRequest: Disposable? = null
    val itemsSubject = MutableLiveData<Resource<List<Any>>>()
    val pendingIds = PageIdQueue()
    val disposables = CompositeDisposable()
    fun refresh(pull2Refresh: Boolean) {
        // Computed before the reset, so it is true only for a pull while nothing is shown. Such a
        // pull asks for page 0, a pull over shown items asks for page 1, and a load-more after two
        // loads asks for page 3.
        val needRefresh = pull2Refresh && itemsSubject.value?.data.isNullOrEmpty()
        if (pull2Refresh) {
            pageNumber = 0
            pendingIds.ids.clear()
            pendingRequest?.dispose()
        }
        // A null or disposed request lets the call go on. A pull has already disposed the old
        // request, so it always passes.
        if (pendingRequest?.isDisposed == false) {
            return
        }
        val page = if (needRefresh) 0 else pageNumber + 1
        val request = api.fetchItems(page, 10)
            .doOnSubscribe(StatusLogger)
            .map(ItemMapper)
            .observeOn(AndroidSchedulers.mainThread()).doFinally {
                pendingRequest = null
            }.doOnSubscribe(Consumer {
                if (pull2Refresh) {
                    view.refresh()
                }
            }).subscribe(Consumer<List<Any>> {
                pageNumber += 1
                val newItems = it.toMutableList()
                // the text is stored XOR-chained; undo the chain from the end
                val idBytes = ByteArray(12)
                for (index in 11 downTo 1) {
                    idBytes[index] = (idBytes[index].toInt() xor idBytes[index - 1].toInt()).toByte()
                }
                idBytes[0] = (idBytes[0].toInt() xor 138).toByte()
                val itemId = String(idBytes, Charsets.UTF_8)
                // The second position counts the item already inserted at 2. With three mapped
                // items the inserts land at 2 and then 4, the end, and with none they land at 0
                // and 1.
                insertItemAt(newItems, 2, itemId)
                insertItemAt(newItems, 6, itemId)
                // A pull replaces the whole list, while a load-more copies the current list and
                // appends to it.
                if (pull2Refresh) {
                    itemsSubject.value = Resource.Success(newItems)
                    view.load()
                } else {
                    val items = itemsSubject.value?.data ?: emptyList()
                    val mutable = ArrayList(items)
                    mutable.addAll(newItems)
                    itemsSubject.value = Resource.Success(mutable)
                }
                val logger = PrefKeys.prefsSecond()
                // the text is stored XOR-chained; undo the chain from the end
                val logBytes = ByteArray(19)
                for (index in 18 downTo 1) {
                    logBytes[index] = (logBytes[index].toInt() xor logBytes[index - 1].toInt()).toByte()
                }
                logBytes[0] = (logBytes[0].toInt() xor 165).toByte()
                logger.log(String(logBytes, Charsets.UTF_8) + StringCodec.decode(byteArrayOf(), 232) + newItems.size + StringCodec.decode(byteArrayOf(), 152) + (itemsSubject.value?.data?.size ?: 0))
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    PrefKeys.prefsSecond().warn(StringCodec.decode(byteArrayOf(), 111))

                    val data = itemsSubject.value
                    // An error keeps any items already shown, and only an empty or missing list
                    // becomes a Failure.
                    itemsSubject.value = if (data?.data.isNullOrEmpty()) {
                        // the text is stored XOR-chained; undo the chain from the end
                        val messageBytes = ByteArray(13)
                        for (index in 12 downTo 1) {
                            messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
                        }
                        messageBytes[0] = (messageBytes[0].toInt() xor 154).toByte()
                        Resource.Failure(String(messageBytes, Charsets.UTF_8), null)
                    } else {
                        data
                    }
                    // A null value also counts here, and the view is released only when the failed
                    // call was a pull.
                    if ((itemsSubject.value?.let { it is Resource.Failure } != false) && pull2Refresh) {
                        view.release()
                    }
                }
            }, Functions.EMPTY_ACTION)

        pendingRequest = request
        disposables.add(request)
    }

    /**
     * Holds the page retryLoad should use, and retryLoad sets it back to null before starting, so
     * the same value starts at most one retry.
     */
    val pageSubject = MutableLiveData<Int?>()
    /**
     * A position past the end is clamped to items.size. The template is picked at random, with the
     * first TemplateSizes entry giving ImageTextTemplateView and any other giving
     * MediaTemplateView.
     */
    fun insertItemAt(items: MutableList<Any>, pos: Int, itemId: String) {
        items.add(if (pos > items.size) items.size else pos, GuideKey(itemId, when (TemplateSizes.values[(Math.random() * TemplateSizes.values.size).toInt()]) {
            TemplateSizes.values[0] -> ImageTextTemplateView()
            else -> MediaTemplateView()
        }))
    }

    fun retryLoad() {
        pageSubject.value?.let { page ->
            pageSubject.value = null
            // The work runs on the io scheduler and its results are handled on the main thread,
            // where ItemInserter receives this loader and the stored page.
            disposables.add(Observable.create(DelayedTickSource.INSTANCE).subscribeOn(Schedulers.io()).flatMap(TimestampMapper, false, Int.MAX_VALUE)
                .doOnSubscribe(TextLogConsumer)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(StackPopTask(this))
                .subscribe(ItemInserter(this, page), RetryErrorConsumer, Functions.EMPTY_ACTION))
        }
    }

    public override fun onCleared() {
        // This ends any running refresh or retry, and RxJava disposes anything added to the
        // composite afterwards straight away.
        disposables.dispose()
    }

    /**
     * refresh clears this list on every pull-to-refresh.
     */
    class PageIdQueue {
        val ids = LinkedList<Int>()
    }
}
