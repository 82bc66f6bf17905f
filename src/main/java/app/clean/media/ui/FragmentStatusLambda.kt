/*
 * Stores an entry under a decoded key, with a value picked from mModel.selectedIndex, and only
 * then sets mModel.counter to 4.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import app.util.codec.core.bytes.ByteStringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import common.strings.StringDecoder
import kotlin.jvm.internal.Lambda

class FragmentStatusLambda(
    @JvmField val fragment: VideoCleanFragment,
) : Lambda<Unit>(0), Function0<Unit> { override fun invoke() {
    // 按当前类型记录后切换页签
    val type = fragment.mModel.selectedIndex
    val key = StringDecoder.decode(byteArrayOf(), 189)
    // Indexes 2 and 4 get their own values; every other index, for example 0, takes the default
    // branch.
    val value = when (type) {
        2 -> ByteStringDecoder.decode(byteArrayOf(), 123)
        4 -> ByteStringDecoder.decode(byteArrayOf(), 153)
        else -> StringDecoder.decode(byteArrayOf(), 24)
    }
    SettingsStore.saveEntry(key, value)
    fragment.mModel.counter.value = 4
}
}
