/*
 * Runs Task actions from a priority queue, highest priority first, either at once or after a short
 * delay posted to a main-looper handler. enqueue adds a task and offers the queue head to
 * dispatch. dispatch runs the action, holds it back while a higher-priority task waits, or posts
 * it as message 1 so that handleMessage dispatches it again with no delay. Started tasks stay
 * queued until removeById drops them and offers the next head.
 */
package app.scheduler

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.executor.SchedulerHandler
import app.log.Logger
import app.text.codec.StringCodec
import strings.StringCipher
import java.util.PriorityQueue

object MessageScheduler : Handler.Callback {
    val TAG = xorDecode(ByteArray(1), 144)
    private val LOGGER = Logger.getLogger(xorDecode(ByteArray(1), 158))

    /**
     * Built on first use with the main looper and this object; dispatch posts delayed tasks
     * through it.
     */
    val handler: Handler by lazy {
        SchedulerHandler(this, Looper.getMainLooper())
    }
    /**
     * Ordered by TaskComparator, so peek returns a task with the highest priority.
     */
    val queue by lazy {
        PriorityQueue(5, TaskComparator)
    }
    private var nestingDepth = 0

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                LOGGER.debug(xorDecode(ByteArray(1), 247) + msg.obj)
                // The scheduler flag forces a zero delay, so a posted task is not posted a second
                // time.
                dispatch(msg.obj as Task, true)
            }
        }
        return true
    }

    fun enqueue(task: Task) {
        LOGGER.debug(xorDecode(ByteArray(1), 233) + task)

        synchronized(this) {
            queue.add(task)
        }
        // Only the head is offered, so the new task runs now only if it is the head.
        queue.peek()?.let {
            dispatch(it, false)
        }
    }

    fun dispatch(task: Task, isSchedulerCall: Boolean) {
        if (task.state != Task.STATE_SCHEDULED) {
            // Already started
            if (nestingDepth > 3) {
                LOGGER.debug(StringCodec.decode(byteArrayOf(), 164))
                removeById(task.id)
            } else {
                nestingDepth++
            }
            LOGGER.debug(xorDecode(ByteArray(1), 244) + ' ' + task +
                    StringCipher.decode(byteArrayOf(), 122) + nestingDepth)
            return
        }
        nestingDepth = 0 // force reset depth
        // Example: a priority-1 task from enqueue waits 150 ms, while a priority-2 task, or one
        // coming from handleMessage, runs at once.
        val delay = if (isSchedulerCall || task.priority != 1) 0L else 150L
        LOGGER.debug(StringBuilder().apply {
            append(xorDecode(ByteArray(1), 55))
            append(',')
            append(task)
            append(xorDecode(ByteArray(1), 148))
            append(delay)
        }.toString())
        if (delay == 0L) {
            // Run immediately
            if (queue.any { it.priority > task.priority }) {
                LOGGER.debug(xorDecode(ByteArray(1), 55) + ' ' + task.label + ' ' +
                        xorDecode(ByteArray(1), 242))
                // A task with higher priority is waiting, so this one is not run now
                return
            }

            LOGGER.debug(StringCipher.decode(byteArrayOf(), 122) + task.state +
                    StringCipher.decode(byteArrayOf(), 24) + task)
            if (task.state == Task.STATE_SCHEDULED) {
                LOGGER.info("$task${StringCodec.decode(byteArrayOf(), 238)}")
                // The task is marked before it runs, so a nested dispatch from inside the action
                // takes the already-started branch.
                task.state = Task.STATE_STARTED

                task.action.run()
            }
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(1).apply {
                obj = task
            }, delay)
        }
    }

    fun removeById(id: Int) {
        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.id != id) continue
            LOGGER.debug(xorDecode(ByteArray(1), 166) + task)
            // Only the first match is removed, since each id comes from one shared counter.
            iterator.remove()
            break
        }
        LOGGER.debug(xorDecode(ByteArray(1), 17) + ' ' + id)
        // Try invoke action now
        queue.peek()?.let { dispatch(it, false) }
    }

    // Each byte is XORed with the byte before it, the first byte with the key.
    private fun xorDecode(bytes: ByteArray, key: Int): String {
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

}
