/*
 * Provides a shared singleton consumer that accepts any payload and discards it.
 */
package app.cpu.data

import lib.core.util.function.ValueConsumer

object NoOpConsumer : ValueConsumer<Any> {
    override fun accept(payload: Any) {
        // No operation
    }
}
