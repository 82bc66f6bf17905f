/*
 * Holds a thread-safe, non-blocking FIFO queue of pending items.
 */
package app.ad.cache2

import java.util.concurrent.ConcurrentLinkedQueue

class PendingQueue<T> {

    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

}
