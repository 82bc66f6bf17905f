/*
 * Declares a data source contract: suspending token validation, paged item fetching, and quota and
 * session lookups that return Phrase.
 */
package app.data.source

import app.dictionary.model.Phrase

interface DataSource {
    suspend fun validateToken(host: String, token: String): Boolean
    fun fetchItems(limit: Int, type: String, offset: Int, scale: Float): List<String>
    fun getQuota(id: Int, feature: String, key: String, scale: Float): Phrase
    fun getSession(): Phrase
}
