package app.modules.shared.libcommon.helper

/** The game's ad event reporter (app.lottery.animation.effect.ToastUtils) under the name the award dialog uses. */
typealias AdShowHelper = app.lottery.animation.effect.ToastUtils
