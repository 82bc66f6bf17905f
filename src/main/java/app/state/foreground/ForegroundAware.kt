package app.state.foreground

/** Something that knows whether it is in the foreground. */
interface ForegroundAware {
    fun setForeground(isForeground: Boolean)
    fun foreground(): Boolean
}
