package app.modules.shared.libcommon.anim

/** The amount formatter (app.ads.anim.FloatFormatter) under the name the award dialog uses. */
typealias FloatFormatter = app.ads.anim.FloatFormatter
