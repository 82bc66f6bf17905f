package app.props.config.model

/** The app part of the online config that the ad config console shows: its values, then [detail]. */
data class AppConfigItem(
    var appId: String? = null,
    var channel: String? = null,
    var version: Int = 0,
    var detail: String? = null
)
