/*
 * Keeps a progress holder seeded with a random whole number from 24 to 48 inclusive, and builds an
 * ItemBundle of three NamedActions. Each action waits 700 ms, then passes a fixed share of the
 * starting value to progress.oOo00000 and returns true. All three shares come from the one value
 * read when getTaskData runs, not from each other's results.
 */
package app.scenes.cooldown

import com.app.unscramble.string.decoder.ByteStringDecoder
import app.model.ItemBundle
import app.model.NamedAction
import app.ui.base.binding.CommonViewModel
import kotlinx.coroutines.delay
import oO0Oo0Oo.OooOO0o.o0oo0oo
import oO0Oo0Oo.o0Ooo000.OoooO_2

class CoolDownViewModel : CommonViewModel() {

    val progress = OoooO_2<Int>()
    init { progress.oOo00000((24..48).random()) }

    fun getTaskData(): ItemBundle {
        // A null value becomes 0, so every action then passes 0.
        val start = progress.ooO0O0OO() ?: 0
        val actions: MutableList<NamedAction> = mutableListOf()
        System.currentTimeMillis()

        actions.add(NamedAction(
            o0oo0oo.oOo0o0O0(byteArrayOf(), 113)) {
            delay(700)
            // With start 40 this passes 38, and the later actions pass 36 and 34.
            progress.oOo00000((start * 0.95f).toInt())
            true
        })

        actions.add(NamedAction(
            ByteStringDecoder.decode(byteArrayOf(), 223)) {
            delay(700)
            progress.oOo00000((start * 0.90f).toInt())
            true
        })

        actions.add(NamedAction(
            o0oo0oo.oOo0o0O0(byteArrayOf(), 152)) {
            delay(700)
            progress.oOo00000((start * 0.85f).toInt())
            true
        })

        return ItemBundle(
            ByteStringDecoder.decode(byteArrayOf(), 231), "", actions)
    }

    companion object {
        // Decodes a string when the class is loaded; the result is not used.
        init { ByteStringDecoder.decode(byteArrayOf(), 113) }
    }
}
