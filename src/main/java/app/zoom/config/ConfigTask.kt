/*
 * Callable singleton whose call returns Logger.current(), which may be null.
 */
package app.zoom.config

import app.data.remote.core.config.log.Logger
import java.util.concurrent.Callable

object ConfigTask : Callable<Logger.AdLogger?> {

    override fun call(): Logger.AdLogger? {
        return Logger.current()
    }
}
