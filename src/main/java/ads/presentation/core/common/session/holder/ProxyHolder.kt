package ads.presentation.core.common.session.holder

/** Holds the session proxy through which the ad presentation reads its online config; none until one is set. */
object ProxyHolder {
    interface SessionProxy {
        fun getConfig(): Config?
    }

    interface Config {
        /** Seconds that must pass between two dialog ads. */
        fun timeoutValue(): Long
    }

    @JvmField
    @Volatile
    var session: SessionProxy? = null

    fun sessionManager(): SessionProxy? = session
}
