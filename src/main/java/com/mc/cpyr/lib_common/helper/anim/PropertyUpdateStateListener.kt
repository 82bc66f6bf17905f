package com.mc.cpyr.lib_common.helper.anim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import animation.animators.AnimatorController
import animation.animators.ObjectAnimatorTask
import animation.animators.ValueAnimatorTask
import com.mc.cpyr.lib_common.utils.anim.AnimType
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2

/** A property animation whose states a page observes (the app's AnimatorController). */
typealias PropertyUpdateStateListener = AnimatorController

/** Makes the animation of [type] for [owner]; [block] gets the formatted values it animates through. */
fun handle(owner: oo0Oo00_2, type: AnimType, block: (LiveData<String>) -> Unit): PropertyUpdateStateListener =
    when (type) {
        AnimType.VALUE -> ValueAnimatorTask(owner) { states ->
            val values = MediatorLiveData<String>()
            values.addSource(states) { state -> state?.label?.let { values.value = it } }
            block(values)
        }
        AnimType.ROTATION -> ObjectAnimatorTask(owner) { states ->
            val values = MediatorLiveData<String>()
            values.addSource(states) { state -> state?.label?.let { values.value = it } }
            block(values)
        }
    }
