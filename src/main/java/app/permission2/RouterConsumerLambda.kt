package app.permission2

import app.download.model.Consumer

class RouterConsumerLambda(@JvmField val consumer: Consumer<Boolean>) : (Int) -> Unit {
    // The reported value is not used.
    override fun invoke(value: Int) {
        consumer.accept(true)
    }
}
