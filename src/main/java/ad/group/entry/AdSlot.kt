/*
 * Describes one ad slot: a required unit id plus an optional lifecycle owner, view builder,
 * timeout and priority, with mutable counters and metadata set after construction. Equality and
 * hashing cover only the five constructor fields. Changing loadCount, source, slotId, sortOrder or
 * extras never affects equals or hashCode, while reassigning a constructor var does.
 */
package ad.group.entry

import app.ui.notify.card.host.builder.ViewBuilder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import common.ByteStringDecoder.StringDecoder
import androidx.lifecycle.LifecycleOwner as oo0Oo00_2
import app.core.text.codec.StringDecoder.ByteStringDecoder

/**
 * 广告路由槽位
 */
class AdSlot(
    val adUnitId: String,
    var loader: oo0Oo00_2? = null,
    var config: ViewBuilder? = null,
    var timeout: Long = 0,
    var priority: Int = 0,
) {
    //扩展
    var extras: HashMap<String, String>? = null

    /**
     * 加载次数
     */
    var loadCount = 0

    /**
     * 广告来源
     */
    var source = AdSource.UNKNOWN

    /**
     * 槽位id
     */
    var slotId = 0

    /**
     * 排序号
     */
    var sortOrder: Int = 0
    fun putExtra(key: String, value: String) {
        // The map is created lazily on the first call, so extras stays null until putExtra runs.
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(ByteStringDecoder.decode(byteArrayOf(), 181), key)
        extras?.put(StringDecoder.decode(byteArrayOf(), 14), value)
    }

    override fun toString(): String {
        // The printed form reports only whether loader and config are set, not their contents, and
        // leaves out loadCount, sortOrder and extras.
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 91))
            .append(adUnitId)
            .append(StringDecoder.decode(byteArrayOf(), 174))
            .append(loader != null)
            .append(ByteStringDecoder.decode(byteArrayOf(), 67))
            .append(config != null)
            .append(StringDecoder.decode(byteArrayOf(), 42))
            .append(timeout)
            .append(ByteStringDecoder.decode(byteArrayOf(), 201))
            .append(priority)
            .append(StringDecoder.decode(byteArrayOf(), 126))
            .append(source)
            .append(StringDecoder.decode(byteArrayOf(), 204))
            .append(slotId)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlot) return false

        if (adUnitId != other.adUnitId) return false
        if (loader != other.loader) return false
        if (config != other.config) return false
        if (timeout != other.timeout) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        // A null loader or config contributes 0, consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (loader?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + timeout.hashCode()
        result = 31 * result + priority
        return result
    }
}
