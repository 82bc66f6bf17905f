package com.base.sdk.core

/** The app's event dispatcher under the name the award dialog uses. */
typealias EventTracker = app.cache.debug.EventDispatcher
