package app.sdk.ads.platform.core.info

/** An app's label and the time it was recorded. */
class AppInfoHelper(private val label: String, private val timestamp: Long) {
    fun label(): String = label

    fun timestamp(): Long = timestamp
}
