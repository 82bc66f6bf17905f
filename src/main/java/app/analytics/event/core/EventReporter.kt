package app.analytics.event.core

/** The app's event dispatcher under the name the tips dialog uses. */
typealias EventReporter = app.cache.debug.EventDispatcher
