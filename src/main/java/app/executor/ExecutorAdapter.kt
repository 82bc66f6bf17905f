package app.executor

import java.util.concurrent.Executor

import app.task.TaskBridge

class ExecutorAdapter(private val delegate: TaskBridge) : Executor {

    override fun execute(command: Runnable) {
        delegate.post(command)
    }
}
