package com.mc.cpyr.lib_common.utils

/** The game being played, which decides the award steps and the events reported. */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH
}
