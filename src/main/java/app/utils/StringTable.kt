/*
 * Maps an integer type to a looked-up text and sends it out. textFor picks the text for types 2
 * and 4 and a fallback for every other value. registerText builds an entry from that text, stores
 * the text under a looked-up key, then has TextBuildHelper dispatch it through EventDispatcher.
 */
package app.utils

import app.cache.debug.EventDispatcher
import app.text.helper.TextBuildHelper

object StringTable {

    /**
     * 获取指定类型对应的文本
     */
    @JvmStatic
    fun textFor(type: Int): String = when (type) {
        2 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 123)
        4 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 153)
        else -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 24)
    }

    /**
     * 按类型构建条目并分发
     */
    @JvmStatic
    fun registerText(type: Int) {
        val text = textFor(type)
        val table = TextBuildHelper.newEntryFromBytes(byteArrayOf(), 238, text)
        table.put(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 181), text)
        TextBuildHelper.dispatchAndClear(byteArrayOf(), 187, EventDispatcher, table)
    }
}
