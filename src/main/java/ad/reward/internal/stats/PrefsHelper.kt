package ad.reward.internal.stats

/** Keeps what the last scene pop-up decided about its ad: flow, flow key, ad id, decision type, page state. */
object PrefsHelper {

    @Volatile
    var lastAdInfo: List<String> = emptyList()
        private set

    @JvmStatic
    fun storeAdInfo(flowId: String, flowKey: String, adId: String, type: String, state: String) {
        lastAdInfo = listOf(flowId, flowKey, adId, type, state)
    }
}
