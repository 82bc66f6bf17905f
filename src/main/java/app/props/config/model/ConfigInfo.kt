package app.props.config.model

/** Where the online config came from: its version and update time, as the console prints it. */
data class ConfigInfo(
    var version: String? = null,
    var updateTime: Long = 0L
)
