package com.mc.cpyr.lib_common.helper.anim

import animation.animators.AnimationState
import animation.animators.AnimatorController
import animation.animators.ValueAnimatorTask
import com.mc.cpyr.lib_common.utils.anim.AnimType
import oO0Oo0Oo.o0Ooo000.OoooO_2
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2

/** A property animation whose states a page observes (the app's AnimatorController). */
typealias PropertyUpdateStateListener = AnimatorController

/** Makes the animation of [type] for [owner]; [block] gets the holder its states are published to. */
fun handle(owner: oo0Oo00_2, type: AnimType, block: (OoooO_2<AnimationState>) -> Unit): PropertyUpdateStateListener =
    when (type) {
        AnimType.VALUE -> ValueAnimatorTask(owner, block)
    }
