/*
 * A closed set of animation events, each of which answers three flags. Labeled is the only sticky
 * state, Started the only started one and Ended the only ended one. Cancelled and Repeated report
 * false for all three flags. Labeled carries a label, Started and Ended carry the animator that
 * fired, and the other two carry neither.
 */
package animation.animators

import android.animation.Animator

/**
 * Both properties default to null, so each subclass fills in at most one of them.
 */
sealed class AnimationState(
    val label: String? = null,
    val animator: Animator? = null,
) {

    class Labeled constructor(label: String) : AnimationState(label = label) {
        override fun isSticky(): Boolean {
            return true
        }

        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }
    }


    class Started constructor(animator: Animator?) : AnimationState(animator = animator) {
        override fun isSticky(): Boolean {
            return false
        }

        override fun isStarted(): Boolean {
            return true
        }

        override fun isEnded(): Boolean {
            return false
        }
    }

    class Ended constructor(animator: Animator?) : AnimationState(animator = animator) {
        override fun isSticky(): Boolean {
            return false
        }

        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return true
        }
    }

    /**
     * Its flags match Repeated's exactly, so code that must tell the two apart has to check the
     * type, for example with `is`.
     */
    class Cancelled : AnimationState() {
        override fun isEnded(): Boolean {
            return false
        }

        override fun isSticky(): Boolean {
            return false
        }

        override fun isStarted(): Boolean {
            return false
        }
    }

    class Repeated : AnimationState() {
        override fun isSticky(): Boolean {
            return false
        }

        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }
    }

    /**
     * Every subclass overrides all three flags, so a `when` over the sealed type can rely on them
     * without a default.
     */
    abstract fun isSticky(): Boolean
    abstract fun isStarted(): Boolean
    abstract fun isEnded(): Boolean
}
