package app.cpu.data

import app.lib.core.function.ValueConsumer
import app.lib.core.model.Payload

object NoOpConsumer : ValueConsumer<Payload> {
    override fun accept(payload: Payload) {
        // No operation
    }
}
