/*
 * Saves a record under a decoded key, with a value chosen from the model's selectedIndex, then
 * sets the model's counter to 128, so the record is stored before counter changes.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import app.util.codec.core.bytes.ByteStringDecoder
import common.strings.StringDecoder
import kotlin.jvm.internal.Lambda

class ClearStatusLambda(@JvmField val owner: DocumentCleanFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {

        // 按当前类型记录后切换页签
        val type = owner.model.selectedIndex
        val key = ByteStringDecoder.decode(byteArrayOf(), 74)
        // Only index 2 or 4 picks its own value; any other index, such as 3, gets the shared
        // default.
        val value = when (type) {
            2 -> ByteStringDecoder.decode(byteArrayOf(), 123)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 153)
            else -> StringDecoder.decode(byteArrayOf(), 24)
        }
        SettingsStore.saveRecord(key, value)
        owner.model.counter.value = 128

    }
}
