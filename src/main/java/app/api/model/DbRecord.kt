package app.api.model

/** A database file the config names: where to download it ([key]), its SHA digest ([value]) and the rows it holds. */
data class DbRecord(
    var key: String? = null,
    var value: String? = null,
    var rowCount: Int = 0
)
