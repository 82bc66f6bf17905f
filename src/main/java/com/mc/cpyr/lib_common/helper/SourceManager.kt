package com.mc.cpyr.lib_common.helper

/** The game model and award source store (app.lottery.animation.effect.ToastUtils) under lib_common's name. */
typealias SourceManager = app.lottery.animation.effect.ToastUtils
