package utils.android.ui.display

/** The dp-to-pixel conversion (app.support.util.DisplayUtils) under the name the cash dialogs use. */
typealias DensityUtils = app.support.util.DisplayUtils
