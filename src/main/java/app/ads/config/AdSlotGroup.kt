/*
 * Holds one group of ad slots read from configuration: a nullable list of task entries, a title,
 * and flat delay, limit and rule fields that default to zero, empty or null when absent.
 */
package app.ads.config

class AdSlotGroup {
    @AlternateName("q1")
    val items: List<AdTaskInfo>? = null

    @AlternateName("r1")
    val title: String = ""

    /**
     * True only when items is non-null and has at least one entry, so a null list and an empty
     * list both read as false.
     */
    val hasItems: Boolean
        get() = !(items == null || items.isEmpty())

    // The delays, limits and rules of the slots, as the ad config console shows them.
    val firstDelay: Long = 0L
    val secondDelay: Long = 0L
    val periodDelay: Long = 0L
    val fourthDelay: Long = 0L
    val fifthDelay: Long = 0L
    val sixthDelay: Long = 0L
    val limit: Int = 0
    val dailyLimit: Int = 0
    val totalLimit: Int = 0
    val summaryRules: List<String>? = null
    val holderRules: List<String>? = null
    val statusRules: List<String>? = null
    val extraRules: List<String>? = null
    val typeRules: List<String>? = null
    val sizeRules: List<String>? = null
    val label: String? = null
    val id: String? = null
    val packageName: String? = null
    val mode: Int = 0
    val status: Int = 0
    val extraName: String? = null
    val extraKey: String? = null
    val extraValue: String? = null
    val name: String? = null
    val code: String? = null
    val capabilities: String? = null
    val size: Int = 0
}
