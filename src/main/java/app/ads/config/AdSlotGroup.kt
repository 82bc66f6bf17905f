package app.ads.config

class AdSlotGroup {
    @AltFieldKey("q1")
    val items: List<AdTaskInfo>? = null

    @AltFieldKey("r1")
    val title: String = ""

    val hasItems: Boolean
        get() = !(items == null || items.isEmpty())
}
