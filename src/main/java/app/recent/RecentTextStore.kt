/*
 * Hands out increasing string ids by writing them into intents. It also filters the text carried
 * by intents so that only text not seen among the most recent entries is passed on. A queue keeps
 * the remembered texts in arrival order, newest first, and a set mirrors it for fast membership
 * checks. Both are shared process-wide and must always change together.
 */
package app.recent

import android.content.Intent
import app.ads.sdk.core.logging.internal.Logger
import app.support.strings.codec.bytes.ByteStringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import sdk.text.StringDecoder

object RecentTextStore {
    // Seeded from the current time.
    @JvmField
    val idCounter = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    @JvmField
    val maxRecent = "".length + 10
    @JvmField
    val recentSet = HashSet<String>(java.lang.Integer.valueOf("".hashCode() + 32))
    @JvmField
    val recentQueue = LinkedList<String>()

    /**
     * Runs once, when the object is first accessed; the decoded values are not kept.
     */
    init {
        ByteStringDecoder.decode(byteArrayOf(), 146)
        ByteStringDecoder.decode(byteArrayOf(), 0)
    }

    fun logger(): Logger.AdLogger {
        return Logger.getLogger(StringDecoder.decode(byteArrayOf(), 84))
    }

    /**
     * The counter is incremented before it is read, so the seed itself is never handed out. The id
     * is both stored as an intent extra and returned.
     */
    fun assignId(intent: Intent): String {
        val append = StringBuilder()
        val provider = idCounter.value
        val result = provider.incrementAndGet()
        val newId = append.append(result.toString()).toString()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 4), newId)
        return newId
    }

    /**
     * Returns the intent's text and remembers it when it was not seen among the
     * most recent entries; returns an empty string for a repeat.
     */
    fun recordText(intent: Intent): String {
        // A missing extra becomes empty, and any empty text returns early without touching the
        // queue or the set.
        val searched = intent.getStringExtra(ByteStringDecoder.decode(byteArrayOf(), 252)).orEmpty()
        if (searched.isEmpty()) {
            return ByteStringDecoder.decode(byteArrayOf(), 75)
        }

        val isNew: Boolean
        val duplicated: Boolean
        if (searched.length == 0) {
            duplicated = false
        } else {
            // True when the text is absent from the set, which is the value that becomes isNew
            // below.
            duplicated = !recentSet.contains(searched)
            logger().log(ByteStringDecoder.decode(byteArrayOf(), 128) + duplicated + StringDecoder.decode(byteArrayOf(), 130) + searched)
        }
        isNew = duplicated
        if (!isNew) {
            return ""
        }
        if (!(searched.length == 0)) {
            synchronized(recentSet) {
                // Newest entries go to the head so that pollLast below removes the oldest. The set
                // must receive the same value to stay in step with the queue.
                recentQueue.addFirst(searched)
                recentSet.add(searched)
            }
            logger().log(ByteStringDecoder.decode(byteArrayOf(), 51) + searched)
            // Drop the oldest entries once the limit is exceeded.
            if (recentQueue.size > maxRecent) {
                synchronized(recentSet) {
                    while (recentQueue.size > maxRecent) {
                        // Each text removed from the queue is also removed from the set, so an
                        // evicted text counts as new again if it arrives later.
                        val expiredValue = recentQueue.pollLast()
                        if (expiredValue != null) {
                            recentSet.remove(expiredValue)
                        }
                    }
                }
            }
        }
        return searched
    }
}
