package app.config.build.env.flags


/** Whether the debug logs of the SDKs are switched on (off in a release build). */
object LogSwitch {
    @JvmField
    var enabled: Boolean = false
}
