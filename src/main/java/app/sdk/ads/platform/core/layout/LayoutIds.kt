package app.sdk.ads.platform.core.layout

/** The layout ids of the ad platform, by their total. */
class LayoutIds(private val total: Long) {
    fun total(): Long = total
}
