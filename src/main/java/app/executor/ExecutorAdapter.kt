/*
 * Exposes an RxJava Scheduler as an Executor by passing each Runnable to scheduleDirect.
 */
package app.executor

import java.util.concurrent.Executor

import io.reactivex.rxjava3.core.Scheduler

class ExecutorAdapter(private val delegate: Scheduler) : Executor {

    override fun execute(command: Runnable) {
        delegate.scheduleDirect(command)
    }
}
