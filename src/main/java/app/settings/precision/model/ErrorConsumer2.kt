/*
 * Receives values from an Rx stream, casts each to Throwable and logs its message through the view
 * model's logger.
 */
package app.settings.precision.model

import io.reactivex.rxjava3.functions.Consumer
import support.text.TextDecoder

class ErrorConsumer2<T>(private val viewModel: PrecisionViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        viewModel.logger.error(TextDecoder.decode(byteArrayOf(), 124) + throwable.message)
    }
}
