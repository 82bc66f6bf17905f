/*
 * Runs a document scan on the IO dispatcher and reports progress through the repository. It first
 * posts a Config with limit 100. It then enqueues a failure if there are no documents or the
 * cancelled flag is already set; otherwise it scans each document while running is true. Every
 * scanned MediaItem2 goes into a shared Group2 whose id accumulates item sizes, and the same
 * Config is posted again with limit 102 when the loop ends. The cancelled flag is set during
 * scanning and cleared only after the loop, so an overlapping call finds it set and takes the
 * failure path.
 */
package app.jobs.executor

import app.common.core.text.codec.TextDecoder
import app.util.ByteStringDecoder

class ScanLambda(private val executor: DocumentRepository) {
    suspend operator fun invoke() {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val item = app.download.model.Config()
            item.limit = 100
            executor.results.postValue(item)
            android.util.Log.d(
                ByteStringDecoder.StringDecoder.decode(
                    ByteArray(0),
                    75
                ), TextDecoder.decode(
                    ByteArray(0),
                    111
                )
            )
            app.cache.debug.EventDispatcher.trackScreen(
                ByteStringDecoder.StringDecoder.decode(
                    ByteArray(0),
                    197
                )
            )
            val group = app.download.model.Group2(id = 0L, members = ArrayList())
            // The group is attached after the first post; this same Config object is mutated and
            // posted again at the end.
            item.group = group
            val items = executor.documents
            if (items.isNullOrEmpty()) {
                android.util.Log.d(
                    ByteStringDecoder.StringDecoder.decode(
                        ByteArray(0),
                        166
                    ), ByteStringDecoder.StringDecoder.decode(
                        ByteArray(0),
                        86
                    )
                )
                // Both failure paths post nothing further and leave the cancelled flag unchanged.
                executor.enqueueFailure(item)
            } else if (executor.cancelled.get()) {
                executor.enqueueFailure(item)
                android.util.Log.d(
                    TextDecoder.decode(
                        ByteArray(0),
                        32
                    ), ByteStringDecoder.StringDecoder.decode(
                        ByteArray(0),
                        213
                    )
                )
            } else {
                for (itemRange in items) {
                    if (executor.running.get()) {
                        // Marks the repository busy before scanning, and the flag stays true
                        // across all documents until it is reset below.
                        executor.cancelled.set(true)
                        val scanResult = itemRange.scan(object : o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2<app.download.model.MediaItem2> {
                            override fun accept(mediaItem2: app.download.model.MediaItem2) {
                                val pair = group.members
                                if (pair != null) {
                                    pair.add(mediaItem2)
                                }
                                // id works as a running total of sizes: items of size 10 and 30
                                // leave it at 40.
                                group.id += mediaItem2.size
                                // Success is enqueued once per found item, in addition to once per
                                // successful document scan below.
                                executor.enqueueSuccess(item)
                            }
                        })
                        if (scanResult) {
                            executor.enqueueSuccess(item)
                            // Waits 100 ms after each document whose scan returns true before
                            // moving on.
                            kotlinx.coroutines.delay(100L)
                        }
                    }
                }
                item.limit = 102
                executor.results.postValue(item)
                android.util.Log.d(
                    ByteStringDecoder.StringDecoder.decode(
                        ByteArray(0),
                        242
                    ), ByteStringDecoder.StringDecoder.decode(
                        ByteArray(0),
                        76
                    )
                )
                app.cache.debug.EventDispatcher.trackScreen(
                    ByteStringDecoder.StringDecoder.decode(
                        ByteArray(0),
                        66
                    )
                )
                // Clearing the flag lets the next invoke pass the cancelled check. This line is
                // reached even when every document was skipped because running was false.
                executor.cancelled.set(false)
            }
        }
    }
}
