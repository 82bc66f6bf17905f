package app.cash.lib.common.ad

/** The reward and dialog ad loader (ad.status.callback.AdLoader) under the name the money task uses. */
typealias AdLoader = ad.status.callback.AdLoader
