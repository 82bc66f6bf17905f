package gallery.job

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

/**
 *  task 运行器
 */
class JobRunner {
    companion object {
    }

    var queue: Queue<Job>? = LinkedBlockingDeque()

    /**
     *  true for don't working
     */
    var isIdle = true

    fun enqueue(item: Job) {
        if (queue?.isNotEmpty() == true || !isIdle) {
            queue?.offer(item)
        } else {
            queue?.offer(item)
            isIdle = false
            // run queued jobs one after another until the queue is empty
            while (true) {
                val job = queue?.poll() ?: break
                job.doJob()
            }
            isIdle = true
        }
    }
}
