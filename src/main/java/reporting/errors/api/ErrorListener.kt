package reporting.errors.api

/** Told of each error the app reports. */
interface ErrorListener {
    fun run(msg: String?, exception: Exception?)
}
