package app.cpu.data

import app.launch.tasks.PrefKeys
import lib.reactive.disposables.SubscriptionHandle
import lib.reactive.functions.Consumer

object TextLogConsumer : Consumer<SubscriptionHandle> {
    override fun accept(handle: SubscriptionHandle) {
        val logger = PrefKeys.instance.prefsSecond()
        // The message bytes are decoded in place
        val bs = ByteArray(27)
        var i1 = 26
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (128 xor bs[0].toInt()).toByte()
        logger.info(String(bs, Charsets.UTF_8))
    }
}
