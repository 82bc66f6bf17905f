/*
 * Declares the lookups a phrase store offers: word and phrase suggestions and related or similar
 * words, each taking a limit, plus ways to get a Phrase, mostly from a word and reading.
 */
package app.cache.dao

import app.dictionary.model.Phrase

interface PhraseSource {

    fun suggestWords(word: String, limit: Int): List<String>
    fun suggestPhrases(word: String, limit: Int): List<String>

    fun emptyPhrase(): Phrase
    fun createPhrase(word: String, reading: String): Phrase

    fun fetchPhrase(word: String, reading: String): Phrase
    fun findPhrase(word: String, reading: String): Phrase

    fun listRelated(word: String, limit: Int): List<String>
    fun listSimilar(word: String, limit: Int): List<String>
    fun lookupPhrase(word: String, reading: String): Phrase
}
