/*
 * A dictionary phrase record with read-only fields; only source may be null.
 */
package app.dictionary.model

data class Phrase(
    val id: Long,
    val word: String,
    val reading: String,
    val meaning: String,
    val example: String,
    val category: String,
    val source: String?,
)
