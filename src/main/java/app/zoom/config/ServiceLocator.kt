/*
 * Holds mutable, nullable references to two flag listeners, a flag callback and a config, plus two
 * strings, in one shared instance created lazily through lazyService.
 */
package app.zoom.config

import app.framework.core.service.config.DelegateConfig
import app.zoom.config.callback.FlagCallback
import app.zoom.config.callback.FlagListener
import lib.core.util.delegate.lazyService
import support.strings.StringDecoder

internal class ServiceLocator {

    var factory: FlagCallback? = null
    var handler: FlagListener? = null
    var config: DelegateConfig? = null
    var identifier: String = ""
    var listener: FlagListener? = null
    var label: kotlin.String = StringDecoder.decode(byteArrayOf(35, 72), 71)

    companion object {
        val instance: ServiceLocator by lazyService { ServiceLocator() }
    }
}
