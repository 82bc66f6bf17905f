package app.common.startup.task

/** A start-up task: [start] begins its work; it tells its host when it is done. */
abstract class Task {
    abstract fun start()
}
