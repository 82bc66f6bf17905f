package core.foundation.app.base.component.global

/** The screen sizes (base.core.util.ScreenUtils) under the name the withdraw dialog uses. */
typealias ScreenUtil = base.core.util.ScreenUtils
