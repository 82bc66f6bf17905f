/*
 * Scans the repository's documents synchronously and passes the growing Group2 to onResult after
 * each found MediaItem2. No documents, or a cancelled flag that is already set, ends the call
 * early without posting anything. Otherwise cancelled is set while running is true and each
 * document is scanned. The Config wrapping the group is then posted once before cancelled is
 * cleared.
 */
package app.jobs.executor

import app.common.core.text.codec.TextDecoder
import app.util.ByteStringDecoder

class ScanLauncher(private val executor: DocumentRepository, private val onResult: (app.download.model.Group2) -> Unit) {
    fun start() {
        val group = app.download.model.Group2(id = 0L, members = ArrayList())
        // The group is attached at construction, so the final post carries every collected member.
        val item = app.download.model.Config(group = group)
        val items = executor.documents
        if (items.isNullOrEmpty()) {
            android.util.Log.d(
                ByteStringDecoder.StringDecoder.decode(
                    ByteArray(0),
                    40
                ), ByteStringDecoder.StringDecoder.decode(
                    ByteArray(0),
                    221
                )
            )
            return
        } else if (executor.cancelled.get()) {
            android.util.Log.d(
                TextDecoder.decode(
                    ByteArray(0),
                    211
                ), ByteStringDecoder.StringDecoder.decode(
                    ByteArray(0),
                    91
                )
            )
            return
        } else {
            for (itemRange in items) {
                if (executor.running.get()) {
                    executor.cancelled.set(true)
                    itemRange.scan(object : o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2<app.download.model.MediaItem2> {
                        override fun accept(mediaItem2: app.download.model.MediaItem2) {
                            val pair = group.members
                            if (pair != null) {
                                pair.add(mediaItem2)
                            }
                            group.id += mediaItem2.size
                            // onResult receives the same Group2 instance on every call, with id
                            // holding the size total so far: after a first item of size 5, id is
                            // 5.
                            onResult.invoke(group)
                        }
                    })
                }
            }
        }
        executor.results.postValue(item)
        // Only reached after the loop, so the early returns leave cancelled as it was.
        executor.cancelled.set(false)
    }
}
