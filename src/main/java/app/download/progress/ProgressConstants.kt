/*
 * Singleton holding two private string fields, readable only inside it.
 */
package app.download.progress

object ProgressConstants {
    private val ads: String = ""
    private val adsD: String = ""
}
