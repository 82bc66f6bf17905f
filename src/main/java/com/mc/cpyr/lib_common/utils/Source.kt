package com.mc.cpyr.lib_common.utils

/** Where an award was opened from ([desp] describes it). */
enum class Source(val desp: String) {
    SUSPENSE("suspense")
}
