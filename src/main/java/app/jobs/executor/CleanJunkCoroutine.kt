/*
 * Deletes each given MediaSource through the repository and, for each deletion that reports a
 * match, removes every same-label entry from the cached group's categories. It subtracts lengths
 * from the group id and the category sizes as it goes. Deletion and list edits run on the IO
 * dispatcher, then on Main the changed config is written back and the callback gets the totals.
 */
package app.jobs.executor

import android.util.Log
import app.core.text.codec.internal.StringDecoder
import app.download.model.MediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanJunkCoroutine(
    private val documentRepository: DocumentRepository,
    private val junks: List<MediaSource>
) {

    suspend fun invoke() {
        var cleanedSize = 0L
        val cleanedJunks = mutableListOf<MediaSource>()

        val cachedConfig = documentRepository.results.value
        val cachedState = cachedConfig?.group
        // Running total that starts from the group id, or 0 with no group, and is written back
        // after each removal.
        var cachedLong = cachedState?.id ?: 0L

        withContext(Dispatchers.IO) {
            // With no cached group nothing is deleted, and the callback gets 0 and an empty list.
            cachedState?.let { group ->
                junks.forEach { junk ->
                    val matched = documentRepository.deleteDocument(junk)
                    // called a second time, its result is ignored
                    documentRepository.deleteDocument(junk)
                    if (matched) {
                        group.members?.forEach { category ->
                            category.sources?.iterator()?.let { members ->
                                while (members.hasNext()) {
                                    val member = members.next()
                                    if (member.label == junk.label) {
                                        Log.d(
                                            StringDecoder.decode(byteArrayOf(), 239),
                                            StringDecoder.decode(byteArrayOf(), 215) + member.label
                                        )
                                        // Each matching entry counts once, so a junk of length 300
                                        // matching two entries adds 600 and is listed twice.
                                        cleanedSize += junk.length
                                        cleanedJunks.add(junk)
                                        cachedLong -= junk.length
                                        cachedConfig?.group?.id = cachedLong
                                        category.size -= member.length
                                        // Removing through the iterator drops entries while the
                                        // walk is still in progress.
                                        members.remove()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        withContext(Dispatchers.Main) {
            Log.d(StringDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 167))
            cachedConfig?.limit = 105
            // Assigning back publishes the changed config through results before the callback
            // runs.
            documentRepository.results.value = cachedConfig!!
            documentRepository.callback?.onResult(cleanedSize, cleanedJunks)
        }
    }

}
