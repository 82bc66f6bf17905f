package app.ad.cache

import app.log.Logger
import app.ad.api.biz.config.model.AdSlot
import ad.group.entry.AdKey
import app.ad.loader.RuleSet
import app.ad.api.biz.log.i
import app.download.model.Consumer
import ad.load.manager.AdLoadManager
import app.ad.loader.task.AbstractAdTask
import app.util.codec.bytes.decode.ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import text.cipher.StringCipher

class AdLoadTask(private val config:RuleSet, private val placement:AdKey, private val listener:Consumer<AdSlot<RuleSet>>?):AbstractAdTask(config,placement) {

    private val tag = "${ByteStringDecoder.decode(byteArrayOf(), 225)}${placement.name}]"

    override fun getPlacement():AdKey {
        return placement
    }

    override fun getConfig():RuleSet {
        return config
    }

    override fun getPriority():Int {
        return config.limits
    }

    override fun getWeight():Int {
        return config.filters
    }

    override fun startLoad() {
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
                return
            }
            AdStatus.LOAD_FAILED,AdStatus.LOAD_TIMEOUT, AdStatus.ERROR,AdStatus.RENDER_FAIL->{
                super.release()
            }
            else -> {}
        }
        val apiStatus =adStatus.toApiStatus()
        if(apiStatus!=null){
            listener?.accept(AdSlot(config,apiStatus,msg))
        }
    }
}
