/*
 * Maps an Int result code to true only when it equals -1.
 */
package app.scenes.model.ap

import io.reactivex.rxjava3.functions.Function

object CancelCodeMatcher : Function<Int, Boolean> {
    override fun apply(o: Int): Boolean {
        return o?.equals(-1) ?: false
    }

}
