package app.cash.lib.common.manager

/** The game model and award source store (app.lottery.animation.effect.ToastUtils) under the name the money task uses. */
typealias SourceManager = app.lottery.animation.effect.ToastUtils
