/*
 * Keeps a pool of loaded native ads, grouped by ad point, and decides which ad can be shown.
 * getAds turns the rule set's tags, aliases or names into AdKey entries. cache fills the pool.
 * pickBestCached picks the unlocked loader with the highest ecpm for a placement's value. If there
 * is none, it wraps the param that ADManager reports as ready for the placement's name. canShow
 * releases and removes discarded loaders, then checks the pool or the SDK. One shared instance is
 * created lazily.
 */
package app.ad.cache

import app.ad.loader.RuleSet
import app.log.Logger
import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import app.ad.api.biz.log.i
import ad.config.view.NativeAdLoader
import ad.config.helper.AdParamHelper
import app.sdk.ad.callback.AdSessionRegistry
import app.util.codec.bytes.decode.ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager

class AdCacheManager{

    companion object{
        val instance: AdCacheManager by lazy {
            AdCacheManager()
        }

        // 类加载时解码一次字符串，结果不使用
        init {
            ByteStringDecoder.decode(byteArrayOf(), 100)
        }
    }

    /**
     * Type 1 uses tags, 2 uses aliases, and any other value uses names. The result is null only
     * when that list is empty; otherwise it keeps code order and may be empty if no code matches.
     */
    fun getAds(itemList: AdItemList, type:Int):ArrayList<AdKey>? {
        val codes = when(type) {
            1 -> {//标签
                RuleSet.getInstance().tags
            }
            2 -> {
                RuleSet.getInstance().aliases
            }
            else ->{
                RuleSet.getInstance().names
            }
        }
        if (codes.isEmpty()) {//无相关广告数据
            return null
        }
        val cfgList = ArrayList<AdKey>()
        codes.forEach {
            val item = itemList.findItem(it, type)
            if (item != null) {
                cfgList.add(item)
            }
        }
        return cfgList
    }

    //按广告点位缓存的广告
    val cacheByKey: MutableMap<String, MutableList<NativeAdLoader>> = mutableMapOf()

    /** Keeps a loaded ad under its ad point. */
    fun cache(key: String, loader: NativeAdLoader) {
        // The list for a key is created on first use, and a loader added twice is stored twice.
        cacheByKey.getOrPut(key) { mutableListOf() }.add(loader)
    }

    /**
     * 当前缓存池中以key为广告点位的未锁定广告
     */
    private fun getValidEntries(key: String): MutableList<NativeAdLoader>? {
        // The result is a new list, so changing it leaves the pool untouched; it is null for a key
        // that was never cached.
        return cacheByKey[key]
            ?.mapNotNull { ad ->
                ad.takeIf {
                    it.adParam.lockStatus != 1
                }
            }
            ?.toMutableList()
    }

    /**
     * 从缓存中选择ecpm最高的广告，没有时从SDK获取已就绪的广告
     */
    fun pickBestCached(placement: AdKey): NativeAdLoader? {
        val enabled = AdParamHelper.checkEnabled(placement)
        var best: NativeAdLoader? = null
        if(enabled){
            val list = getValidEntries(placement.value)
            if(list!=null){
                val iterator = list.iterator()
                // Only a strictly greater ecpm replaces the current best, so with ecpm values 5,
                // 9, 9 the first loader with 9 wins.
                if (iterator.hasNext()) {
                    best = iterator.next()
                    if(iterator.hasNext()){
                        var bestEcpm = best!!.ecpm
                        do {
                            val next = iterator.next()
                            if (bestEcpm < next.ecpm) {
                                best = next
                                bestEcpm = next.ecpm
                            }
                        } while (iterator.hasNext())
                    }
                }
            }
        }
        // This fallback also runs for a disabled placement, but the param status is only set to
        // SHOW_SUCCESS when the placement is enabled.
        if (best == null) {
            AdSessionRegistry.getInstance()
            val adParam = ADManager.getInstance().getReadyParam(placement.name)
            if (adParam != null) {
                if(enabled){
                    AdParamHelper.updateParamStatus(adParam, AdStatus.SHOW_SUCCESS)
                }
                best = NativeAdLoader(placement, adParam)
            }
        }
        return best
    }

    fun isReady(placement: AdKey):Boolean{
        AdSessionRegistry.getInstance()
        return ADManager.getInstance().isADReady(placement.name)
    }


    /**
     * When the placement is enabled and the SDK is not ready, discarded loaders are released and
     * removed before checking for unlocked entries. When it is disabled, only SDK readiness
     * counts.
     */
    fun canShow(key:AdKey):Boolean{
        if(AdParamHelper.checkEnabled(key)){
            if(!isReady(key)){
                val value = key.value
                val list = cacheByKey[value]
                if(list!=null&&list.isNotEmpty()){
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if(next.adParam.isDiscarded()){
                            Logger.i(ByteStringDecoder.decode(byteArrayOf(), 196), "${ByteStringDecoder.decode(byteArrayOf(), 226)}$value${ByteStringDecoder.decode(byteArrayOf(), 145)}${next.ecpm}")
                            next.release()
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while the list is being walked.
                            iterator.remove()
                        }
                    }
                }
                return getValidEntries(key.value)?.isNotEmpty()==true
            }else{
                return true
            }
        }else{
            return isReady(key)
        }
    }
}
