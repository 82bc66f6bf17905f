package uikit.util.display.density

/** The dp-to-pixel conversion (app.support.util.DisplayUtils) under the name the cash dialogs use. */
typealias DensityUtil = app.support.util.DisplayUtils
