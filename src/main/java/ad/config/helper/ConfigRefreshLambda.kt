/*
 * Requests an ad card through the platform ApiService and wraps the card, or a caught exception,
 * in an Outcome with code 0 or 1. It then publishes the outcome to the RuleSet handlers rather
 * than its pendingHandlers.
 */
package ad.config.helper

import app.ads.core.feature.loader.card.CardKey as AdCard
import app.ad.loader.RuleSet
import app.download.model.Outcome
import app.platform.core.ads.api.ApiService
import app.platform.core.ads.manager.PlatformManager
import app.util.text.codec.impl.StringDecoder

class ConfigRefreshLambda {
        suspend operator fun invoke() {
            val outcome: Outcome<AdCard> =
                try {
                    val service: ApiService = PlatformManager.getInstance().api

                    val card: AdCard? = ConfigHelper.handleResponse(service)
                    // A null card is still reported as success with code 0.
                    Outcome(0, StringDecoder.decode(byteArrayOf(), 253), card)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Outcome(1, e.message)
                }

            // Nothing is returned, so callers learn the result only through this published
            // outcome.
            RuleSet.instance.handlers.publish(outcome)
        }
    }
