/*
 * Dismiss callback for BaseTab: it stops the shared animator and cancels the shared job, and skips
 * either step whose holder is still null.
 */
package quavilor.guide.setup

import com.vellafen.baselib.view.anim.BaseAnimator

import app.download.model.Consumer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

class ToastUtils<T>(val animatorRef: Ref.ObjectRef<BaseAnimator?>, val jobRef: Ref.ObjectRef<Job?>) : Consumer<T> {
    override fun accept(it: T) {
        animatorRef.element?.stop()
        jobRef.element?.cancel()
    }
}
