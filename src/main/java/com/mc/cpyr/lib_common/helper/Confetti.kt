package com.mc.cpyr.lib_common.helper

/** The lottie hint over a dialog's button (app.lottery.animation.effect.LottieConfig) under lib_common's name. */
typealias Confetti = app.lottery.animation.effect.LottieConfig
