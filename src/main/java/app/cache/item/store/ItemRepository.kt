package app.cache.item.store

import app.cache.item.model.ExpiringItem

/**
 * Access to stored [ExpiringItem] entries.
 */
interface ItemRepository {
    /**
     * Checks the given [needed] items against the repository.
     */
    suspend fun containsAll(needed: List<ExpiringItem>): Boolean

    /**
     * Returns a count for the given [marginal] value.
     */
    fun countOf(marginal: Int): Int

    /**
     * Returns the stored items.
     */
    suspend fun loadAll(): List<ExpiringItem>
}
