package app.modules.shared.libcommon.ad

/** The reward and dialog ad loader (ad.status.callback.AdLoader) under the name the award dialog uses. */
typealias AdLoader = ad.status.callback.AdLoader
