package quavilor.guide.setup

import com.vellafen.baselib.view.anim.BaseAnimator
import app.download.model.Consumer
import kotlin.jvm.internal.Ref

/** Stops the target's animation when the coach mark goes. */
class StopAnimationConsumer<T>(val animatorRef: Ref.ObjectRef<BaseAnimator?>) : Consumer<T> {
    override fun accept(it: T) {
        animatorRef.element?.stop()
    }
}
