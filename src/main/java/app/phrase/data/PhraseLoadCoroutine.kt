/*
 * Builds a fresh Bookmark from the repository cache's current state and events on each call.
 */
package app.phrase.data

import app.cache.entry.Bookmark

class PhraseLoadCoroutine(val repository: PhraseRepository) {
    fun invokeSuspend(): Bookmark {
        return Bookmark(this.repository.cache.getState(), this.repository.cache.getEvents())
    }
}
