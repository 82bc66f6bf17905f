/*
 * Handles an error emission by logging its message and resetting the view model's award state to
 * the default.
 */
package oo00O0oO.oo00oooO.o0oo0oo.oo00O0oO.o00Oo0O0.presenter

import codec.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val pageViewModel: PageViewModel) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(obj: Any) {
        // Expects a Throwable; any other argument fails the cast.
        val throwable = obj as Throwable
        pageViewModel.logger.error(StringDecoder.decode(byteArrayOf(), 186) + throwable.message)
        pageViewModel.stateRelay.value = pageViewModel.defaultState()
    }

}
