/*
 * Builds two weighted pickers lazily, on first access, and keeps them: text values that
 * GameViewModel appends to each generated message, and award types it draws after each finished
 * scratch.
 */
package app.game.lists

import app.cache.debug.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

class ItemHolder {

    val firstList by lazy {

        // Weights 10, 10, 20, 20 and 70 sum to 130.
        val list = WeightedPicker<String>()
        list.add(WeightedPicker.Item(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 43)), 10)
        list.add(WeightedPicker.Item(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 161)), 10)
        list.add(WeightedPicker.Item(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 219)), 20)
        list.add(WeightedPicker.Item(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 142)), 20)
        list.add(WeightedPicker.Item(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 5)), 70)
        list
    }

    val secondList by lazy {

        // Weights 20, 40 and 40 sum to 100.
        val list = WeightedPicker<GameAwardType>()
        list.add(WeightedPicker.Item(GameAwardType.REDPACKET), 20)
        list.add(WeightedPicker.Item(GameAwardType.GIFTBAG), 40)
        list.add(WeightedPicker.Item(GameAwardType.GOLD), 40)
        list
    }
}
