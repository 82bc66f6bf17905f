package app.base.ui.core.common.util

/** The screen sizes (base.core.util.ScreenUtils) under the name the reward dialogs use. */
typealias ScreenUtils = base.core.util.ScreenUtils
