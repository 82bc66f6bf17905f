package app.core.ad.rules.model

import app.log.Logger

/** Log of the ad-rule config results. */
object AdCard : Logger()
