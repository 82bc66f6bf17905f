package app.config

/** Called when the fetched config is in the key-value store. */
object ConfigSavedCallback : () -> Unit {
    override fun invoke() {
        SessionManager.sessionStorage.debug("config saved")
    }
}
