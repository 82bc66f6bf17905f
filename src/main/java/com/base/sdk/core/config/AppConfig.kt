package com.base.sdk.core.config

/** The app's proxy (its privacy flag) under the name the award dialog uses. */
typealias AppConfig = app.cache.debug.AppProxy
