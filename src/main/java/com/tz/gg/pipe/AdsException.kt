package com.tz.gg.pipe

/** A flow page that can't be made: its code and why. */
class AdsException(val code: Int, message: String) : RuntimeException(message)
