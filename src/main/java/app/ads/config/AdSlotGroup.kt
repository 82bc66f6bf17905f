package app.ads.config

class AdSlotGroup {
    @AlternateName("q1")
    val items: List<AdTaskInfo>? = null

    @AlternateName("r1")
    val title: String = ""

    val hasItems: Boolean
        get() = !(items == null || items.isEmpty())
}
