/*
 * Reads the ad position list from the platform config and wraps it, or any caught exception, in an
 * Outcome: code 0 on success, code 1 with the exception message on failure. It publishes that
 * outcome to the RuleSet pending handlers, then returns whatever ConfigHelper.preloadAds yields.
 */
package ad.config.helper

import ad.group.entry.AdItemList
import app.ad.loader.RuleSet
import app.download.model.Outcome
import app.platform.core.ads.manager.PlatformManager
import app.util.text.codec.impl.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig

class ConfigFetchLambda {
        suspend operator fun invoke(): Any? {
            val outcome: Outcome<AdItemList> =
                try {
                    val config: ADConfig = PlatformManager.getInstance().config

                    val result: AdItemList? = ConfigHelper.fetchAdPositions(config)
                    // A null position list is still reported with code 0.
                    Outcome(0, StringDecoder.decode(byteArrayOf(), 253), result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Outcome(1, e.message)
                }

            val handlers = RuleSet.instance.pendingHandlers

            // Handlers are notified on failure too, and before preloading runs.
            handlers.publish(outcome)

            return ConfigHelper.preloadAds()
        }
    }
