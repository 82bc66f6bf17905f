package app.core.data.state

/** The texts reported for the app list, each under its code. */
open class AppListState {
    val texts = HashMap<Int, String>()

    fun update(code: Int, text: String) {
        texts[code] = text
    }
}
