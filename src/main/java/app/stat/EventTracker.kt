package app.stat

/** The app's event dispatcher under the name the lottery red packet uses. */
typealias EventTracker = app.cache.debug.EventDispatcher
