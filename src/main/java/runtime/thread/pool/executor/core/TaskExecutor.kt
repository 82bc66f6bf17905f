package runtime.thread.pool.executor.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks that touch views on the main thread, in the order given. */
class TaskExecutor private constructor() : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    companion object {
        private val shared by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = shared
    }
}
