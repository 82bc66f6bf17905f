package app.phrase.model.impl

import app.base.di.AppComponentHolder
import app.cache.dao.PhraseSource
import app.data.source.DataSource
import app.dictionary.model.Phrase
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** The idiom game's phrases, read from the phrase database's queries. */
class PhraseImpl : DataSource {

    private val source: PhraseSource by lazy {
        PhraseDatabase.getInstance(AppComponentHolder.baseAppComponent.context()).getCachedPageDao()
    }

    override suspend fun validateToken(host: String, token: String): Boolean = source.listRelated(token, 1).isNotEmpty()

    /** [offset] other texts of the same kind ([type] being one of them), as the wrong answers. */
    override fun fetchItems(limit: Int, type: String, offset: Int, scale: Float): List<String> =
        source.listSimilar(type, offset)

    /** A phrase that shares [feature] with [key], for the puzzle's crossing row. */
    override fun getQuota(id: Int, feature: String, key: String, scale: Float): Phrase = source.fetchPhrase(key, feature)

    /** The puzzle's subject phrase. */
    override fun getSession(): Phrase = source.emptyPhrase()
}
