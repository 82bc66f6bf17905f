/*
 * Maps ad state and platform data onto SDK-side values through three independent static functions
 * that share no state. One logs a status and sets an ADParam status flag for three status
 * ordinals. Another turns an ADParam platform name into an AdSource by case-insensitive comparison
 * with decoded names. The third reports whether the current RuleSet carries a flag for an ad key,
 * and is false when no rule set is current.
 */
package ad.config.helper

import app.ad.loader.AdConfig
import ad.group.entry.AdKey
import app.ad.loader.RuleSet
import app.ad.core.loader.log.log
import app.util.text.codec.impl.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import textcodec.runtime.TextDecoder

object AdParamHelper {

    /**
     * 更新广告参数状态
     */
    @JvmStatic
    fun updateParamStatus(param: ADParam, status: AdStatus) {
        AdConfig.log(
            StringDecoder.decode(byteArrayOf(), 246),
            StringDecoder.decode(byteArrayOf(), 155) + status
        )
        // 按状态的枚举序号更新参数
        when (status.ordinal) {
            // Only ordinals 3, 5 and 8 call a setter; any other status is logged but leaves the
            // param unchanged, and reordering AdStatus constants would change which status
            // triggers each setter.
            3 -> param.setStatusLoadSuccess()
            5 -> param.setStatusOpened()
            8 -> param.setStatusClosed()
        }
    }

    /**
     * 解析广告来源
     */
    @JvmStatic
    fun resolveAdSource(adParam: ADParam?): AdSource {
        // A null adParam or null platform name matches no candidate, because equals on a non-null
        // string with a null argument is false, so the result is UNKNOWN.
        val platform = adParam?.platformName
        return when {
            // Candidates are tried top to bottom and the first match wins.
            TextDecoder.decode(byteArrayOf(), 149).equals(platform, ignoreCase = true) -> AdSource.GDT
            TextDecoder.decode(byteArrayOf(), 18).equals(platform, ignoreCase = true) -> AdSource.HEAD_LINE
            TextDecoder.decode(byteArrayOf(), 204).equals(platform, ignoreCase = true) -> AdSource.KUAISHOU
            StringDecoder.decode(byteArrayOf(), 20).equals(platform, ignoreCase = true) -> AdSource.TOPON
            StringDecoder.decode(byteArrayOf(), 123).equals(platform, ignoreCase = true) -> AdSource.BAIDU
            StringDecoder.decode(byteArrayOf(), 136).equals(platform, ignoreCase = true) -> AdSource.SIGMOB
            StringDecoder.decode(byteArrayOf(), 73).equals(platform, ignoreCase = true) -> AdSource.MTG
            else -> AdSource.UNKNOWN
        }
    }

    /**
     * 检查广告类型是否启用
     */
    @JvmStatic
    fun checkEnabled(key: AdKey): Boolean =
        RuleSet.instance.getCurrent()?.hasTypeFlag(key) ?: false
}
