package app.lib.common.core.ad

/** The reward and dialog ad loader (ad.status.callback.AdLoader) under the name the gift dialog uses. */
typealias AdLoader = ad.status.callback.AdLoader
