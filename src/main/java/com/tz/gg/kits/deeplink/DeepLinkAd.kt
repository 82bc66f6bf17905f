package com.tz.gg.kits.deeplink

/** The ads a deep link can open, each named by its position (the second path segment). */
enum class DeepLinkAd(val position: String)
