package app.ads.base.ad.core

import app.log.Logger

/** Log of the ad config and preloading. */
object AdLog : Logger()
