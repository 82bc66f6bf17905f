package support.config.remote.settings

/** The text size of the news pages: a zoom level (0 normal, 1 large, 2 larger) and the scale it stands for. */
class Preferences private constructor() {
    @Volatile
    var textZoomLevel: Int = 0

    val floatValue: Float
        get() = when (textZoomLevel) {
            1 -> 1.2f
            2 -> 1.4f
            else -> 1f
        }

    companion object {
        private val preferences by lazy { Preferences() }

        fun getInstance(): Preferences = preferences
    }
}
