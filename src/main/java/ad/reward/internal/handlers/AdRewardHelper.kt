/*
 * Holds the reward flow's current coroutine job and loading flag for the whole process, and
 * records ad outcomes. On first access it registers a broadcast listener that calls release when
 * the intent's action matches. Release cancels the job if it is still active and clears the
 * loading flag. Recording adds the index to the config's flow key and stores the status, pool,
 * provider and a fixed extra value through PrefsHelper.
 */
package ad.reward.internal.handlers

import android.content.Context
import android.content.Intent
import ad.reward.internal.stats.PrefsHelper
import app.ad.loader.RuleSet
import app.common.util.log.LogUtils
import app.launch.tasks.BroadcastHub
import app.text.codec.StringDecoder
import com.google.gson.Gson
import flow.popup.model.FlowAdConfig
import kotlinx.coroutines.Job
import strings.codec.ByteStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告回调帮助类
 */
internal object AdRewardHelper {

    /** 当前协程任务 */
    var requestJob: Job? = null

    /** 当前 TAG */
    val tag = ByteStringDecoder.decode(byteArrayOf(), 151)

    /** 执行状态，释放时重置为 false */
    val isLoading = AtomicBoolean(false)

    /** Gson 实例 */
    val gson by lazy { Gson() }

    /**
     * Runs once, on the first access of any member, so the listener exists only after the helper
     * has been used.
     */
    init {
        // 收到匹配的广播后释放回调
        BroadcastHub.listeners.addIfAbsent(object : BroadcastHub.BroadcastListener {
            override fun onReceive(context: Context, intent: Intent) {
                val bytes = ByteArray(32)
                for (i in 31 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 68).toByte()
                if (String(bytes, Charsets.UTF_8) == intent.action) {
                    release()
                }
            }
        })
    }

    /**
     * 上传广告结果
     */
    fun reportAdEvent(poolId: String, adConfig: FlowAdConfig, index: Int, success: Boolean) {
        // Changes the caller's config in place, so repeated calls stack suffixes: key "f" with
        // index 2 becomes "f#2", then "f#2#2".
        adConfig.flowKey = "${adConfig.flowKey}#$index"
        val status = if (success) {
            StringDecoder.decode(byteArrayOf(), 136)
        } else {
            ByteStringDecoder.decode(byteArrayOf(), 108)
        }
        val key = adConfig.flowKey
        val provider = RuleSet.instance.resolve(poolId)?.type
            ?: ByteStringDecoder.decode(byteArrayOf(), 124)
        PrefsHelper.storeAdInfo(key, status, poolId, provider, StringDecoder.decode(byteArrayOf(), 79))
    }

    /**
     * 释放回调
     */
    fun release() {
        LogUtils.log(tag, ByteStringDecoder.decode(byteArrayOf(), 252))
        requestJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        isLoading.set(false)
    }
}
