package app.lottery.animation.effect

/** The game model and award source store ([ToastUtils]) under the name the award dialogs use. */
typealias ConfigStore = ToastUtils
