/*
 * Singleton consumer that logs every AdStatus it receives, including null. For ordinal 3 it also
 * tracks a screen, and the null check guards that extra step.
 */
package ad.h5.click

import app.cache.debug.EventDispatcher
import app.download.model.Consumer
import app.logging2.EventLogger
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        EventLogger.log("S%nIIOcB0uiJ{jUa", "nz46(LL+Ef-H6.|>u74pn}" + t)
        if (t != null && t.ordinal == 3) {
            EventDispatcher.trackScreen("2P8X8T8*V8*w/0#2")
        }
    }
}
