package app.award.ad

/** The reward and dialog ad loader (ad.status.callback.AdLoader) under the name the award dialogs use. */
typealias AdLoader = ad.status.callback.AdLoader
