package reporting.errors.api

/** Where the app's errors go: the listener set at start-up. */
object ErrorReporting {
    var listener: ErrorListener? = null
}
