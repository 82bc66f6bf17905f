/*
 * Gives a new LottieConfig on each call, for use as a lazy initializer.
 */
package com.mc.cpyr.module_phrase.ui

import app.lottery.animation.effect.LottieConfig

object StateFactory : () -> LottieConfig {
    override fun invoke() = LottieConfig()
}
