package com.vellafen.baselib.util

import android.content.res.Resources
import app.module.base.AppHolder

/** The app's resources, for code that has no context at hand. */
object ResUtil {
    @JvmStatic
    fun getResources(): Resources = AppHolder.getContext().resources
}
