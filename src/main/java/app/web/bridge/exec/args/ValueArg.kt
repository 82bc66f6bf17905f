package app.web.bridge.exec.args

/** One argument of a script call, written into the script as it stands. */
class ValueArg(val value: String) {
    override fun toString(): String = value
}
