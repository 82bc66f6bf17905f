package com.mc.cpyr.lib_common.base

/** A message a game page posts to its host (the lottery's "no chances left"). */
data class MessageEvent(val message: String)
