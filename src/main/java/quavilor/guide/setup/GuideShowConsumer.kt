/*
 * When the guide shows, this starts a jitter animation on the host's target and schedules the
 * current guide's dismissal. It stores the animator and the job in the shared refs, so other
 * handlers such as StopAnimationConsumer can reach them.
 */
package quavilor.guide.setup

import androidx.lifecycle.lifecycleScope
import com.vellafen.baselib.view.anim.BaseAnimator
import app.download.model.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.animation.createJitterAnimator

/** When the second coach mark shows: its target jitters, and the coach mark closes after [SHOW_MILLIS]. */
class GuideShowConsumer<T>(val tab: BaseTab, val animatorRef: Ref.ObjectRef<BaseAnimator?>, val jobRef: Ref.ObjectRef<Job?>) :
    Consumer<T> {
    override fun accept(it: T) {
        val host = tab.owner
        animatorRef.element = createJitterAnimator(host.targetView, host.activity.lifecycle)
        // lifecycleScope cancels this job when the activity is destroyed, so the delayed dismiss
        // never runs for a destroyed screen.
        jobRef.element = host.activity.lifecycleScope.launch {
            delay(SHOW_MILLIS)
            host.guideManager.currentGuide?.dismiss()
        }
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
