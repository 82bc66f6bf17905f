package app.sdk.ads.platform.core.status

/** The ad platform's current status text and the description of a status code. */
object StatusInfo {
    @Volatile
    var status: String = ""

    fun current(): String = status

    fun describe(code: Int): String = code.toString()
}
