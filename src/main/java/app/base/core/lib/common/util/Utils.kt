package app.base.core.lib.common.util

/** The screen sizes (base.core.util.ScreenUtils) under the name the red packet dialog uses. */
typealias ScreenUtils = base.core.util.ScreenUtils
