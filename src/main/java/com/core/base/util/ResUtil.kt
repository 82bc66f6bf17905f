package com.core.base.util

/** The app's resources helper under this package's name: [com.vellafen.baselib.util.ResUtil]. */
typealias ResUtil = com.vellafen.baselib.util.ResUtil
