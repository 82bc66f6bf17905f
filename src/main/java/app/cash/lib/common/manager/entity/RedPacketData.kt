package app.cash.lib.common.manager.entity

/** An animation's state (animation.animators.AnimationState) under the name the red packet dialog observes. */
typealias RedPacketData = animation.animators.AnimationState
