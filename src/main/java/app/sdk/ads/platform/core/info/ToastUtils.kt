package app.sdk.ads.platform.core.info

/** Toast texts of the ad platform. */
object ToastUtils {
    /** One text with its detail. */
    data class Entry(val text: String, val detail: String)
}
