package app.main.core.event

/** Receives the app's log lines and named events with their parameters. */
interface EventListener {
    fun log(message: String)

    fun logEvent(name: String, params: Map<String, String>)
}
