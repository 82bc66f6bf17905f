/*
 * Builds a JitterAnimator bound to the given lifecycle and view, starts it at once, and returns it
 * as a BaseAnimator.
 */
package ui.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

/**
 * 生成抖动动画
 *
 */
fun createJitterAnimator(animView: View, lifecycle: Lifecycle): BaseAnimator {
    return JitterAnimator(lifecycle, animView).apply { start() }
}
