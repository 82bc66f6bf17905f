package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.view.animation.Animation

/** Listens to the loading icon's spin while one app is unlocked again. */
class EnvelopeAnimationListener(private val fragment: EnvelopeTestFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
