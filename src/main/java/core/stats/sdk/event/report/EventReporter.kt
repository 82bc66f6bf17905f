package core.stats.sdk.event.report

/** The app's event dispatcher under the name the withdraw dialog uses. */
typealias EventReporter = app.cache.debug.EventDispatcher
