/*
 * Runs a load for one placement and passes its statuses to an optional listener, each wrapped in
 * an AdSlot. On success it makes sure a slot is attached, falling back to the best cached or
 * SDK-ready loader, and reports LOAD_END instead of the success status. Failure, timeout, error
 * and render-failure statuses release the task before they are passed on. Priority comes from the
 * config's load count and weight from its sort order.
 */
package app.ad.cache

import app.log.Logger
import app.ad.card.AdSlot
import ad.group.entry.AdKey
import ad.group.entry.AdSlot as RuleSet
import app.ad.api.biz.log.i
import app.download.model.Consumer
import ad.load.manager.AdLoadManager
import app.ad.loader.task.AbstractAdTask
import app.util.codec.bytes.decode.ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import text.cipher.StringCipher

class AdLoadTask(override val config:RuleSet, override val placement:AdKey, private val listener:Consumer<AdSlot<RuleSet>>?):AbstractAdTask(config,placement) {

    private val tag = "${ByteStringDecoder.decode(byteArrayOf(), 225)}${placement.name}]"

    override val priority: Int
        get() = config.loadCount

    override val weight: Int
        get() = config.sortOrder

    override fun startLoad() {
        // The 60000 ms timer is started before the task is placed in the load queue.
        startTimer(60000L)
        AdLoadManager.instance.enqueue(this)
    }

    override fun release() {
        super.release()
    }

    override fun onStatus(adStatus: AdStatus, msg:String) {
        when(adStatus){
            AdStatus.LOAD_SUCCESS->{
                //广告加载成功回调，应该保存广告
                var loaded = true
                var message = ""
                // With no slot attached, the cache is tried. If it yields nothing, the load counts
                // as failed and the message names the placement.
                if(slot==null){
                    val cachedSlot = AdCacheManager.instance.pickBestCached(placement)
                    if(cachedSlot==null){
                        message = "${StringCipher.decrypt(byteArrayOf(), 38)}${placement.name}]"
                        loaded = false
                    }else{
                        attachSlot(cachedSlot)
                    }
                }
                Logger.i(tag, "${ByteStringDecoder.decode(byteArrayOf(), 36)}$loaded${ByteStringDecoder.decode(byteArrayOf(), 161)}$message")
                AdStatus.LOAD_END.toApiStatus()?.let {
                    listener?.accept(AdSlot(config, it, message))
                }
                super.release()
                // Returning here means the success status itself never reaches the listener; only
                // LOAD_END does.
                return
            }
            AdStatus.LOAD_FAILED,AdStatus.LOAD_TIMEOUT, AdStatus.ERROR,AdStatus.RENDER_FAIL->{
                super.release()
            }
            else -> {}
        }
        // Statuses without an API mapping are dropped. Those handled by the else branch are passed
        // on without releasing the task.
        val apiStatus =adStatus.toApiStatus()
        if(apiStatus!=null){
            listener?.accept(AdSlot(config,apiStatus,msg))
        }
    }
}
