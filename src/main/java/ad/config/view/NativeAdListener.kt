package ad.config.view

import app.ad.base.RewardVideoAdapter

/** The adapter told of an ad item's events, if any. */
class NativeAdListener(val listener: RewardVideoAdapter?)
