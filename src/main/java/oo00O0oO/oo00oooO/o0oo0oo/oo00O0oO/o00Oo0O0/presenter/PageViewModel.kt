/*
 * Keeps a LotteryAward and a progress number in LiveData and persists the award by posting its
 * Gson JSON through ApiClient. defaultState builds the reset award that the consumers and
 * restoreState fall back to. restoreState reads stateRelay and passes saveState either that award
 * or a default. saveState touches the lazy Bootstrap before dispatching the post.
 */
package oo00O0oO.oo00oooO.o0oo0oo.oo00O0oO.o00Oo0O0.presenter

import androidx.lifecycle.MutableLiveData
import app.lottery.animation.effect.DateUtils
import app.ui.base2.BaseViewModel
import codec.text.StringDecoder
import common.model.CacheItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import lottery.base.api.ApiClient
import lottery.base.app.AppInfoHelper
import lottery.base.log.Logger
import lottery.bean.LotteryAward
import lottery.bean.LotteryAward.AwardItem
import app.cache.debug.WeightedPicker
import oo00O0oO.oo00oooO.o0oo0oo.oo00O0oO.o00Oo0O0.bootstrap.Bootstrap
import lottery.util.ByteStringDecoder

class PageViewModel : BaseViewModel() {

    val stateRelay: MutableLiveData<LotteryAward> = MutableLiveData()
    val progressRelay: MutableLiveData<Int> = MutableLiveData()
    val itemsRelay: MutableLiveData<List<LotteryAward.AwardItem>> = MutableLiveData()
    val cacheRelay: MutableLiveData<WeightedPicker.Item<CacheItem>> = MutableLiveData()
    /**
     * Bootstrap is built on the first read of cache, which also runs its companion initializer.
     */
    private val cacheLazy: Lazy<Bootstrap> = lazy { Bootstrap() }
    val cache: Bootstrap
        get() = cacheLazy.value
    val logger: Logger.AdLogger
        get() = Logger.getLogger(ByteStringDecoder.decrypt(byteArrayOf(), 188))

    /**
     * Builds a new disabled award with three items and total 15; each call returns its own mutable
     * list.
     */
    fun defaultState(): LotteryAward {
        val items: MutableList<AwardItem> = ArrayList()
        items.add(AwardItem(1, 0, 5, false))
        items.add(AwardItem(5, 0, 10, false))
        items.add(AwardItem(10, 0, 15, false))
        return LotteryAward(enabled = false, current = 0, timestamp = 0, items = items, total = 15)
    }

    fun saveState(state: LotteryAward?) {
        if (state != null) {
            val json = AppInfoHelper.baseAppComponent.gson().toJson(state)
            // touch the lazily created cache before posting
            cache
            // dispatch receives the subscription; the result is observed on the main thread and
            // only logged, leaving the relays unchanged.
            dispatch(ApiClient.create()
                .post(StringDecoder.decode(byteArrayOf(), 242), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ logger.info(ByteStringDecoder.decrypt(byteArrayOf(), 68)) },
                        { throwable -> logger.error(ByteStringDecoder.decrypt(byteArrayOf(), 80) + throwable.message) }))
        }
    }

    fun restoreState() {
        val award = stateRelay.value
        // The award's timestamp may be null here; a different day saves a fresh default instead of
        // the current award.
        if (DateUtils.isDifferentDay(award?.timestamp)) {
            saveState(defaultState())
        } else {
            saveState(stateRelay.value)
        }
    }

}
