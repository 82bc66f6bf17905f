package app.framework.core.kit.basic.global

/** The screen sizes (base.core.util.ScreenUtils) under the name the money task dialog uses. */
typealias ScreenUtils = base.core.util.ScreenUtils
