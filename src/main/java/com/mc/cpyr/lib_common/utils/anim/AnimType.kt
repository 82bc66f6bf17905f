package com.mc.cpyr.lib_common.utils.anim

/** The kinds of property animation the game pages run. */
enum class AnimType {
    /** a value counting from one number to another */
    VALUE,
    /** a view turned through the given angles */
    ROTATION
}
