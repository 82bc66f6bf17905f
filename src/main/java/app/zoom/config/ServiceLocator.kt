package app.zoom.config

import app.zoom.config.callback.FlagCallback
import app.zoom.config.callback.FlagListener
import lib.core.util.delegate.lazyService
import support.strings.StringDecoder

internal class ServiceLocator {

    var factory: SettingsState? = null
    var handler: FlagCallback? = null
    var listener: FlagListener? = null
    var label: kotlin.String = StringDecoder.decode(byteArrayOf(35, 72), 71)

    companion object {
        val instance: ServiceLocator by lazyService { ServiceLocator() }
    }
}
