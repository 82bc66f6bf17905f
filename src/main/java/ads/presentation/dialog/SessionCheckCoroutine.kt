package ads.presentation.dialog

import app.config.SessionManager
import strings.codec.StringDecoder

/**
 * Checks that a session with a config exists and that ads are ready. If so, it queues a
 * new request on [AppListState] unless one is already active, then refreshes.
 */
internal suspend fun sessionCheckCoroutine() {
    val sessData = SessionManager.getCurrentSession()
    val bConfig = sessData?.getBConfig()

    if (sessData != null && bConfig != null && DialogAdsLoader.adsController.checkAdsReady(true)) {
        synchronized(AppListState.instance) {
            val cur = AppListState._state
            if (cur == null || cur.info == null || cur.pending) {
                val qr = AppListState.QueuedRequest()
                qr.info = AppListState.instance.queueInfo()
                AppListState.instance.logger().log(StringDecoder.decode(byteArrayOf(), 169) + qr.info?.dpId + "]")
                AppListState._state = qr
            } else {
                // Each byte is XOR-chained with the one before it.
                val bs = ByteArray(29)
                var i = 28
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (bs[0].toInt() xor 55).toByte()
                AppListState.instance.logger().log(String(bs, Charsets.UTF_8))
            }
        }
        AppListState.instance.refresh()
    } else {
        // Each byte is XOR-chained with the one before it.
        val bs = ByteArray(1)
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 129).toByte()
        AppListState.instance.logger().warn(String(bs, Charsets.UTF_8))
    }
}
